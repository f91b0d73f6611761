package com.brarora.chargingshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dao.AppDatabaseHolder;
import app.download.DownloadManager;

import com.brarora.chargingshow.net.request.NetService;
import com.common.ads.JResponse;
import com.common.ads.ad.Ad;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part for tests and the start command: the content server, activity starts, the clock. */
public final class Host {
    /**
     * Overridable with the system property chargingshow.port; 18099 otherwise.
     */
    public static final int PORT = Integer.getInteger("chargingshow.port", 18099);
    private static Process server;

    private Host() {}

    /** Starts stubs/server on PORT unless something already answers there. */
    public static synchronized void startServer() throws Exception {
        // Every @Before calls this, so a server already listening is reused rather than started
        // again.
        if (answers()) return;
        // The same java binary that runs the tests, started in single-file source mode; the path
        // is relative to the working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/server/ContentServer.java", String.valueOf(PORT))
                .redirectErrorStream(true)
                .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "chargingshow-server.log"))
                .start();
        // Ends the child process when the test JVM exits; only a server started here is destroyed.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Up to 300 checks 100 ms apart, about 30 s, for the server to accept connections.
        for (int i = 0; i < 300 && !answers(); i++) Thread.sleep(100);
        if (!answers()) throw new IllegalStateException("content server did not start");
    }

    /**
     * A successful TCP connect on localhost means something listens; any failure counts as not
     * answering.
     */
    private static boolean answers() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The ad positions from the server, given to Ad as the splash screen gives them. */
    public static void dealAdPositions() throws Exception {
        JResponse positions = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                NetService.Companion.getApiAd().loadAdSwitch("YOUR_APP_ID", "google", "com.brarora.chargingshow", "1.0.6", cont));
        Ad.deal(positions.getResult().getPos());
    }

    /** Download tasks, records and files outlive one test's app (static state, database, download dir). */
    public static void clearDownloads() throws InterruptedException {
        DownloadManager.INSTANCE.getActiveTasks().clear();
        DownloadManager.INSTANCE.getWaitingTasks().clear();
        File[] files = new File((String) DownloadManager.downloadDir.getValue()).listFiles();
        // listFiles gives null when the directory is missing or unreadable; that is treated as
        // empty.
        for (File f : files == null ? new File[0] : files) f.delete();
        // On its own thread because Room refuses clearAllTables on the main thread, and the test
        // thread is Robolectric's main thread.
        Thread clear = new Thread(() -> AppDatabaseHolder.getDatabase().clearAllTables());
        clear.start();
        clear.join();
    }

    /** Runs the main looper with the clock in step with real time until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Advances the looper clock 20 ms, then sleeps 20 ms real time, so posted delays and
            // real background threads move together.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            // Returns false on timeout; callers that only want a pause pass () -> false and ignore
            // the result.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that was started from the given activity or from the application. */
    public static Intent nextStarted(Activity from) {
        // The activity's own starts are checked first, then those made through the application;
        // each returned intent is consumed.
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
