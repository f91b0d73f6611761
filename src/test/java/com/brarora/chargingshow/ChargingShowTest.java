/*
 * Robolectric tests of the charging show path. App starts MyService, which stays in the foreground
 * with notification 10003. A power-connected broadcast reaches BatteryReceiver, which opens
 * AnimalActivity for the video id stored under ANIMAL, and that screen plays the downloaded file
 * and shows the battery level. The tests share state only through PrefsHelper keys, the Room
 * download table and the download directory, so the first test seeds all three before it sends the
 * broadcast. The receiver test drives one BatteryReceiver instance directly, because its answer to
 * screen-on depends on the earlier connect, disconnect and battery calls.
 */
package com.brarora.chargingshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import app.dao.AppDatabaseHolder;
import app.download.DownloadInfo;
import app.download.DownloadManager;
import app.prefs.PrefsHelper;

import com.brarora.chargingshow.bean.MediaBean;
import com.brarora.chargingshow.view.AnimalActivity;
import com.brarora.chargingshow.view.MainActivity;
import com.brarora.chargingshow.widget.SampleCoverVideo;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

/** J9 charging show: MyService, BatteryReceiver, AnimalActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChargingShowTest {
    /**
     * The application Robolectric set up for the current test; its shadow records the services and
     * activities started on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void powerConnectedShowsTheChosenVideoAndBatteryLevel() throws Exception {
        // A video set as the charging show: its downloaded file, its Room record, ANIMAL and VIDEO.
        File file = new File((String) DownloadManager.downloadDir.getValue(), "video_1.mp4");
        // The download directory may not exist yet in a fresh sandbox, and Files.write fails when
        // the parent is missing.
        file.getParentFile().mkdirs();
        // A 4-byte file, matching the two 4L values given to the record below.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        // Id 101 is the one stored under ANIMAL and in the VIDEO bean, which ties the chosen video
        // to this file's absolute path.
        DownloadInfo info = new DownloadInfo(101L, "http://127.0.0.1/media/video_1.mp4", file.getAbsolutePath(),
                "video_1.mp4", 4L, 4L, 2, 0L);
        // insertAll is a suspend function; runBlocking hands the lambda a continuation and blocks
        // until the row is written, so the record exists before any broadcast.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabaseHolder.getDatabase().downloadDao().insertAll(new DownloadInfo[] {info}, cont));
        PrefsHelper.INSTANCE.put("ANIMAL", 101L);
        // VIDEO holds the chosen MediaBean, id 101, as Gson JSON.
        PrefsHelper.INSTANCE.put("VIDEO", new Gson().toJson(new MediaBean(101L, "", "", "", "", false, "", 0, 1)));

        // The service App started runs in the foreground with its notification.
        Intent service = shadowOf(app).getNextStartedService();
        // The first service start recorded for this app must be MyService.
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        // Only create() is run, so the notification and the foreground state checked below come
        // from onCreate alone.
        MyService running = Robolectric.buildService(MyService.class, service).create().get();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10003));
        // The shadow keeps the id passed to startForeground, and it must match the posted
        // notification.
        assertEquals(10003, shadowOf(running).getLastForegroundNotificationId());

        // Robolectric delivers the broadcast to registered receivers through the main looper,
        // which waitFor runs below.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(Host.waitFor(() -> (next[0] = Host.nextStarted(null)) != null, 20_000));
        // follow launches AnimalActivity through create, start and resume with the receiver's
        // intent, so its extras reach the screen.
        AnimalActivity screen = (AnimalActivity) Host.follow(next[0]);
        // The player counts as started once GSYVideoManager's listener is this view.
        SampleCoverVideo video = screen.findViewById(R.id.video_view);
        // The player starts on the downloaded copy (no download record, no start).
        assertTrue(Host.waitFor(() -> GSYVideoManager.instance().listener() == video, 20_000));

        // Level 57 with a charging status should show as "57%" in tv_power.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        TextView power = screen.findViewById(R.id.tv_power);
        // getText returns a CharSequence that may be spanned, so contentEquals compares the
        // characters where String.equals would not.
        assertTrue(Host.waitFor(() -> "57%".contentEquals(power.getText()), 20_000));
    }

    /** Every tap on the ongoing notification opens Main; once the service stops, it is not posted again. */
    @Test
    public void notificationOpensMainOnEveryTapAndStaysGoneOnceTheServiceStops() throws Exception {
        // Only create() is run, with no start intent, and that is enough to post notification
        // 10003.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // The notification's content intent, sent here as a tap would send it.
        PendingIntent tap = notifications.getNotification(10003).contentIntent;
        // Two sends check that the PendingIntent still works after its first use.
        for (int i = 0; i < 2; i++) {
            tap.send();
            // A PendingIntent starts its activity from the application, so nextStarted(null) looks
            // there.
            assertEquals(MainActivity.class.getName(), Host.nextStarted(null).getComponent().getClassName());
        }

        service.destroy();
        // Destroying the service removes the notification at once.
        assertNull(notifications.getNotification(10003));
        Host.waitFor(() -> false, 4500); // two refresh periods
        // The notification is still absent after the wait, so no periodic refresh posts it again.
        assertNull(notifications.getNotification(10003));
    }

    @Test
    public void receiverOpensTheShowOnConnectAndOnScreenOnOnlyWhileCharging() {
        // Calling onReceive directly skips broadcast delivery, so each start is recorded before
        // the next line runs.
        BatteryReceiver receiver = new BatteryReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        // With no ANIMAL id stored, connecting the charger starts nothing.
        assertNull("nothing set", Host.nextStarted(null));

        PrefsHelper.INSTANCE.put("ANIMAL", 101L);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        Intent opened = Host.nextStarted(null);
        assertEquals(AnimalActivity.class.getName(), opened.getComponent().getClassName());
        // The stored ANIMAL id travels to the screen as VIDEO_ID.
        assertEquals(101L, opened.getLongExtra("VIDEO_ID", 0L));

        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        // Turning the screen off and on while still connected opens the show again.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNotNull("screen on while charging", Host.nextStarted(null));

        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // After a disconnect, turning the screen on opens nothing.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull("screen on while not charging", Host.nextStarted(null));

        // A battery status of full counts as being on the charger, so screen-on opens the show
        // again without a new connect.
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNotNull("screen on while full on the charger", Host.nextStarted(null));
    }
}
