/*
 * Robolectric tests of WallpaperAct, the full-screen preview opened from a grid, run against the
 * stub content server. Most tests fetch page 0 of a style's list from the server, open the preview
 * on a tapped id and press the page's buttons. Before a choice is saved, the reward prompt and the
 * completion dialog are passed through watchAdAndCloseCompletion. Results are read from
 * PrefsHelper keys, the Room download record for a video id, the server's show totals, the
 * wallpaper manager and the live-wallpaper engine's media player. setUp clears the downloads
 * first, because tasks, records and files would otherwise carry over from one test to the next.
 */
package com.brarora.chargingshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.dao.AppDatabaseHolder;
import app.dialog.NativeAdDialog;
import app.download.DownloadInfo;
import app.download.DownloadManager;
import app.prefs.PrefsHelper;

import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.BaseRequestBean;
import com.brarora.chargingshow.bean.MaterialBean;
import com.brarora.chargingshow.bean.MediaBean;
import com.brarora.chargingshow.net.request.NetService;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** J6 preview, J7 set as charging show, J8 set as wallpaper, and a download that fails, from WallpaperAct. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Base address of the stub server on Host.PORT, used for the show totals and the URLs of the
     * made-up items.
     */
    private static final String BASE = "http://127.0.0.1:" + Host.PORT;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // The ad positions as the splash screen gives them to Ad; the overlay permission is granted.
        Host.dealAdPositions();
        // Makes the app see the draw-over-other-apps permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        PrefsHelper.INSTANCE.put("gesture_hint", true);
        // Tasks, records and files outlive one test's app (static state, database, download dir).
        Host.clearDownloads();
    }

    /** A grid tap as HomeFragment / WallpaperFragment make it: page 0 of the server's list, the tapped id. */
    private static WallpaperAct open(int style, List<MediaBean> list, long tappedId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperAct.class)
                .putParcelableArrayListExtra("material_list_data", new ArrayList<>(list))
                .putExtra("material_list_page", 0)
                .putExtra("material_item_id", tappedId)
                .putExtra("material_list_big_type", style)
                .putExtra("material_detail_type", 0);
        return Host.launch(WallpaperAct.class, intent);
    }

    /**
     * runBlocking returns Object to Java, hence the unchecked cast; the list is requested for the
     * given style.
     */
    @SuppressWarnings("unchecked")
    private static List<MediaBean> firstPage(int style) throws Exception {
        BaseRequestBean<List<MediaBean>> page = (BaseRequestBean<List<MediaBean>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> NetService.Companion.getApiAd().getMaterialList(0, 0, style, cont));
        return page.getResult();
    }

    /**
     * Jumps to the page without smooth scrolling so it binds on the next layout, then waits up to
     * 20 s for the adapter to have the view; the result is null if the view never appears.
     */
    private static View pageView(WallpaperAct act, int position, int id) {
        ((ViewPager2) act.findViewById(R.id.view_pager2)).setCurrentItem(position, false);
        Host.waitFor(() -> act.getViewPagerAdapter().getViewByPosition(position, id) != null, 20_000);
        return act.getViewPagerAdapter().getViewByPosition(position, id);
    }

    /** The reward prompt: watch the video; the ad is shown and dismissed, then the completion dialog is closed. */
    private static void watchAdAndCloseCompletion(WallpaperAct act) {
        // The prompt is a DialogFragment tagged reward; its dialog exists only after the fragment
        // transaction commits, so both checks run on each poll.
        assertTrue("reward prompt", Host.waitFor(() -> {
            DialogFragment prompt = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("reward");
            return prompt != null && prompt.getDialog() != null && prompt.getDialog().isShowing();
        }, 20_000));
        ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("reward")).getDialog()
                .findViewById(R.id.watch_video).performClick();
        // Polled, because the completion dialog appears only after the ad has run on the looper.
        assertTrue("completion dialog", Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NativeAdDialog
                && ShadowDialog.getLatestDialog().isShowing(), 20_000));
        Dialog completion = ShadowDialog.getLatestDialog();
        completion.findViewById(R.id.img_close).performClick();
        assertFalse(completion.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // the dismiss listener runs from the looper
    }

    /**
     * findByVideoId is a suspend call that is blocked on here; it yields null when no row has that
     * id, which the limited-item check relies on.
     */
    private static DownloadInfo record(long videoId) {
        try {
            return (DownloadInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> AppDatabaseHolder.getDatabase().downloadDao().findByVideoId(videoId, cont));
        } catch (InterruptedException e) {
            // Wrapped in an unchecked error so the lookup can be used inside waitFor's lambdas.
            throw new AssertionError(e);
        }
    }

    /** The server's show count for an item (an upload of nothing answers the totals). */
    private static long shows(long id) throws Exception {
        try (InputStream in = new URL(BASE + "/v1/cs/uploadData?id=" + id).openStream()) {
            // The reply's result.showNum is the count for that id.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("result").get("showNum").getAsLong();
        }
    }

    private static long serverSize(String url) {
        // The file is found by the URL's last segment, so a URL ending in /media/video_1.mp4 maps
        // to stubs/server/data/media/video_1.mp4; File.length gives 0 when that file is missing.
        return new File("stubs/server/data/media", url.substring(url.lastIndexOf('/') + 1)).length();
    }

    @Test
    public void j6PreviewPagesWithAdsPlaysReportsShowsLoadsMoreAndTogglesFavourite() throws Exception {
        List<MediaBean> list = firstPage(1);
        // The stub server's page 0 holds 10 items.
        assertEquals(10, list.size());
        long first = list.get(0).getId();
        long showsBefore = shows(first);
        WallpaperAct act = open(1, list, first);

        // 10 items: a native ad after every 3rd.
        List<MaterialBean> pages = act.getDataList();
        // Worked through: items 0-2 sit at pages 0-2, an ad at 3, items 3-5 at 4-6, an ad at 7,
        // items 6-8 at 8-10, an ad at 11 and item 9 at 12, which gives 13 pages.
        assertEquals(13, pages.size());
        for (int i = 0; i < pages.size(); i++) assertEquals("page " + i, i == 3 || i == 7 || i == 11, pages.get(i).isAd());

        // The tapped item's preview plays, and its show reaches the server.
        // Once its player is started, the loading view hides on the result, and only a failure shows the error view.
        View player = pageView(act, 0, R.id.video_item_player);
        // The preview counts as playing once GSYVideoManager's listener is this page's player and
        // the loading view is invisible.
        assertTrue(Host.waitFor(() -> GSYVideoManager.instance().listener() == player
                && act.findViewById(R.id.loading).getVisibility() == View.INVISIBLE, 20_000));
        assertNotEquals(View.VISIBLE, act.getViewPagerAdapter().getViewByPosition(0, R.id.layout_error).getVisibility());
        // Polls the server's totals until the count for the tapped item rises.
        assertTrue(Host.waitFor(() -> { try { return shows(first) > showsBefore; } catch (Exception e) { return false; } }, 20_000));

        // Favourite on: stored under the id as the item's JSON (what Favourites lists); off: removed.
        View collect = act.getViewPagerAdapter().getViewByPosition(0, R.id.img_collect);
        collect.performClick();
        // The favourite is stored under the id as JSON that contains its id field.
        assertTrue(PrefsHelper.INSTANCE.getString(String.valueOf(first)).contains("\"id\":" + first));
        collect.performClick();
        // Once the favourite is off, the key reads back as an empty string.
        assertEquals("", PrefsHelper.INSTANCE.getString(String.valueOf(first)));

        // The last page plays its preview and loads the next server page: 10 more items and their 3 ads.
        View last = pageView(act, 12, R.id.video_item_player);
        // The list reaches 26 = 13 + 10 new items + 3 new ads.
        assertTrue(Host.waitFor(() -> act.getDataList().size() == 26, 20_000));
        assertTrue(Host.waitFor(() -> GSYVideoManager.instance().listener() == last, 20_000));
        // Position 13 holds the first item of the server's next page, id 111.
        assertEquals(111L, ((MediaBean) act.getDataList().get(13)).getId());
        // Position 16 is the ad after the third new item, since positions 13, 14 and 15 are items.
        assertTrue(act.getDataList().get(16).isAd());
    }

    @Test
    public void j7SetAsChargingShowDownloadsRunsTheAdAndSavesTheChoiceButALimitedItemNeedsTheSubscription() throws Exception {
        List<MediaBean> list = firstPage(1);
        MediaBean free = list.get(0);
        WallpaperAct act = open(1, list, free.getId());

        // The charging button on page 0, the free item that was tapped.
        pageView(act, 0, R.id.tv_wallpaper_charging).performClick();
        watchAdAndCloseCompletion(act);
        // ANIMAL now holds the item's id, and VIDEO holds its bean, which includes the video path.
        assertEquals(free.getId(), PrefsHelper.INSTANCE.getLong("ANIMAL", 0));
        assertTrue(PrefsHelper.INSTANCE.getString("VIDEO").contains(free.getVideoPath()));
        // The video came from the server into a file, recorded in Room as done.
        assertTrue(Host.waitFor(() -> record(free.getId()) != null && record(free.getId()).status == 5, 20_000));
        DownloadInfo done = record(free.getId());
        // The downloaded file is as long as the server's copy.
        assertEquals(serverSize(free.getVideoPath()), new File(done.path).length());
        assertEquals(done.contentLength, done.currentLength);

        // A limited item while unpaid: Subscribe opens, nothing is downloaded or saved.
        MediaBean limited = list.get(3);
        // The item at index 3 of the list has a limit flag.
        assertTrue(limited.hasLimit());
        // Page 4 holds list.get(3), because the ad at page 3 shifts every later item by one.
        pageView(act, 4, R.id.tv_wallpaper_charging).performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Gives any download the click might start half a second to appear before the record is
        // checked.
        Host.waitFor(() -> false, 500);
        assertNull(record(limited.getId()));
        // ANIMAL still holds the free item saved before.
        assertEquals(free.getId(), PrefsHelper.INSTANCE.getLong("ANIMAL", 0));
    }

    /** A second tap on the same item, after the loading dialog was cancelled, runs the ad and setting once. */
    @Test
    public void j7ASecondTapOnTheSameItemRunsTheSettingOnce() throws Exception {
        List<MediaBean> list = firstPage(1);
        WallpaperAct act = open(1, list, list.get(0).getId());

        View charging = pageView(act, 0, R.id.tv_wallpaper_charging);
        charging.performClick();
        // The latest dialog is the loading dialog from the first tap; it is cancelled as a user
        // would cancel it before tapping again.
        ShadowDialog.getLatestDialog().cancel();
        charging.performClick();
        watchAdAndCloseCompletion(act);
        // waitFor returns false when no second reward prompt shows within 2 s.
        assertFalse("a second reward prompt", Host.waitFor(() -> act.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "reward".equals(f.getTag()) && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()), 2000));
        assertEquals(list.get(0).getId(), PrefsHelper.INSTANCE.getLong("ANIMAL", 0));
    }

    @Test
    public void j8VideoWallpaperIsPlayedByTheLiveWallpaperAndSwitched() throws Exception {
        List<MediaBean> list = firstPage(1);
        WallpaperAct act = open(1, list, list.get(0).getId());

        // The home button on a video item saves wallpaper_video_id and asks the system picker for
        // the live wallpaper.
        pageView(act, 0, R.id.tv_wallpaper_home).performClick();
        watchAdAndCloseCompletion(act);
        assertEquals(list.get(0).getId(), PrefsHelper.INSTANCE.getLong("wallpaper_video_id", 0));
        Intent picker = shadowOf(act).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        // The picker is pointed at VideoWallPaperService.
        ComponentName service = picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(VideoWallPaperService.class.getName(), service.getClassName());

        // The user picks it: the system sets the component and runs the service's engine.
        WallpaperManager wm = WallpaperManager.getInstance(act);
        // The permission the call below needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // setWallpaperComponent is not in the public SDK, so it is called through reflection.
        WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class).invoke(wm, service);
        // setupService creates the service; its engine is then taken through create and surface
        // creation by hand, as the system would do it.
        VideoWallPaperService.VideoEngine engine = (VideoWallPaperService.VideoEngine)
                Robolectric.setupService(VideoWallPaperService.class).onCreateEngine();
        // The first video's downloaded file, written by the setting above.
        String firstFile = record(list.get(0).getId()).path;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // any file plays
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // playing checks that the player's source is this file, that it is started and that the
        // file exists.
        assertTrue(Host.waitFor(() -> playing(engine, firstFile), 20_000));

        // A second video while the service is the wallpaper: EventChangeVideo switches it.
        pageView(act, 1, R.id.tv_wallpaper_home).performClick();
        watchAdAndCloseCompletion(act);
        assertEquals(list.get(1).getId(), PrefsHelper.INSTANCE.getLong("wallpaper_video_id", 0));
        // With the service already the wallpaper, no picker is started again.
        assertNull(shadowOf(act).getNextStartedActivity());
        String secondFile = record(list.get(1).getId()).path;
        // The same engine switches to the second file without being created again.
        assertTrue(Host.waitFor(() -> playing(engine, secondFile), 20_000));
        engine.onDestroy();
    }

    /** A stored record without a file: the live wallpaper plays nothing and its service does not fail. */
    @Test
    public void j8AVideoWallpaperRecordWithoutAFileLeavesTheServiceRunning() throws Exception {
        // A record for video id 992 with a null path; 992 is set as the wallpaper video below.
        DownloadInfo info = new DownloadInfo(992L, BASE + "/media/video_1.mp4", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabaseHolder.getDatabase().downloadDao().insertAll(new DownloadInfo[] {info}, cont));
        PrefsHelper.INSTANCE.put("wallpaper_video_id", 992L);
        Throwable[] failed = new Throwable[1];
        // Records any exception that reaches this thread's handler instead of letting it end the
        // thread.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        try {
            VideoWallPaperService.VideoEngine engine = (VideoWallPaperService.VideoEngine)
                    Robolectric.setupService(VideoWallPaperService.class).onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            engine.onSurfaceCreated(engine.getSurfaceHolder());
            // Gives a failure up to 1 s to show up; waitFor returns early if one does.
            Host.waitFor(() -> failed[0] != null, 1000);
            assertNull(failed[0]);
            // The player stays IDLE because it was never given a data source.
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(engine.getMediaPlayer()).getState());
            engine.onDestroy();
        } finally {
            // Resets the thread's own handler so later tests fall back to the default.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /**
     * True only when the player exists, its data source is this path, its state is STARTED and the
     * file is on disk.
     */
    private static boolean playing(VideoWallPaperService.VideoEngine engine, String file) {
        MediaPlayer player = engine.getMediaPlayer();
        return player != null && DataSource.toDataSource(file).equals(shadowOf(player).getDataSource())
                && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED && new File(file).isFile();
    }

    @Test
    public void j8PhotoWallpaperIsSetAsABitmapOfScreenSize() throws Exception {
        // Style 2 is the photo list.
        List<MediaBean> list = firstPage(2);
        long first = list.get(0).getId();
        long showsBefore = shows(first);
        WallpaperAct act = open(2, list, first);

        // The photo's show reaches the server once.
        View home = pageView(act, 0, R.id.tv_wallpaper_home);
        // Waits for the show count to rise, then 500 ms more, so a second report would be caught
        // before the count is checked to have risen by exactly one.
        assertTrue(Host.waitFor(() -> { try { return shows(first) > showsBefore; } catch (Exception e) { return false; } }, 20_000));
        Host.waitFor(() -> false, 500);
        assertEquals(showsBefore + 1, shows(first));
        home.performClick();
        watchAdAndCloseCompletion(act);
        WallpaperManager wm = WallpaperManager.getInstance(act);
        // Polled until a system-wallpaper bitmap has been set.
        assertTrue(Host.waitFor(() -> shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 20_000));
        Bitmap set = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = new DisplayMetrics();
        // getRealMetrics gives the full display size, including the areas that system bars cover.
        act.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        assertEquals(screen.widthPixels, set.getWidth());
        assertEquals(screen.heightPixels, set.getHeight());
    }

    @Test
    public void aDownloadFromAMissingUrlEndsInTheErrorStatusAndThePreviewGoesOn() throws Exception {
        // A file name that the stub server does not have.
        String missing = BASE + "/media/missing.mp4";
        List<MediaBean> list = new ArrayList<>(firstPage(1));
        // Prepended as id 990 so it is page 0, which moves the server's first item to page 1.
        list.add(0, new MediaBean(990, BASE + "/media/cover_1.png", BASE + "/media/preview_1.mp4", missing, "1", false,
                BASE + "/media/cover_1.png", 0, 1));
        WallpaperAct act = open(1, list, 990);

        pageView(act, 0, R.id.tv_wallpaper_charging).performClick();
        assertTrue(Host.waitFor(() -> {
            // The active task is keyed by its URL; status 4 is the error state that the test name
            // describes.
            DownloadInfo info = DownloadManager.INSTANCE.getActiveTasks().get(missing).getInfoHolder().getValue();
            return info != null && info.status == 4;
        }, 20_000));
        // The Room record for 990 also ends with status 4.
        assertTrue(Host.waitFor(() -> record(990).status == 4, 20_000));
        // ANIMAL was never set, so the default 0 is read.
        assertEquals(0, PrefsHelper.INSTANCE.getLong("ANIMAL", 0));
        assertFalse(act.isFinishing());

        // The app goes on: the next item is set as the charging show.
        ShadowDialog.getLatestDialog().cancel();
        pageView(act, 1, R.id.tv_wallpaper_charging).performClick();
        watchAdAndCloseCompletion(act);
        // The next item is saved as usual.
        assertEquals(list.get(1).getId(), PrefsHelper.INSTANCE.getLong("ANIMAL", 0));
    }
}
