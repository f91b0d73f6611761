package com.common.ads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.SplashActivity;
import com.brarora.chargingshow.view.AgreementAct;
import com.brarora.chargingshow.view.FeedbackActivity;
import com.brarora.chargingshow.view.MainActivity;
import com.brarora.chargingshow.view.WallpaperAct;
import com.common.ads.Position;
import com.common.ads.ad.google.OpAdGG;
import com.common.ads.ad.util.FileUtil;

import app.main.view.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/** J14 (and J1's open ad): slots from the server's positions, picked by weight, shown through the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Unit id of the one weighted open position. The Ads log lines end with it.
     */
    private static final String OPEN_UNIT = "ca-app-pub-3940256099942544/9257395921";

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // The Ads log is cleared so that logged() sees only this test's lines.
        ShadowLog.clear();
    }

    /** The job: splash open ad then next screen; a grid tap shows the shared interstitial; a screen's native ad. */
    @Test
    public void splashOpenAdGridInterstitialAndNativeAd() throws Exception {
        Activity splash = Host.launch(SplashActivity.class, new Intent());
        // The open ad (the only weighted open position) is shown; its dismissal moves on at once, not the 10 s fallback.
        assertTrue(Host.waitFor(() -> logged("Ad dismissed: " + OPEN_UNIT), 20_000));
        assertTrue(logged("Ad shown: " + OPEN_UNIT));
        assertEquals(AgreementAct.class.getName(), Host.nextStarted(splash).getComponent().getClassName());

        MainActivity main = Host.launch(MainActivity.class, new Intent());
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        RecyclerView grid = home.getRecyclerView();
        // Position 0 is the header (banners and categories); 1 is the first grid item.
        assertTrue(Host.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null, 20_000));
        // Cleared again, because the prefix checked below would otherwise also match the splash
        // open ad's dismissal.
        ShadowLog.clear();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(WallpaperAct.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        assertTrue(Host.waitFor(() -> logged("Ad dismissed: ca-app-pub-3940256099942544/"), 20_000));
        // Either interstitial unit can be picked by weight.
        assertTrue(logged("Ad shown: ca-app-pub-3940256099942544/1033173712")
                || logged("Ad shown: ca-app-pub-3940256099942544/8691691433"));

        Activity feedback = Host.launch(FeedbackActivity.class, new Intent());
        // The native ad shows as the text "Ad " and a number, and either of two can be picked.
        assertTrue(Host.waitFor(() -> Host.texts(feedback).contains("Ad 2247696110")
                || Host.texts(feedback).contains("Ad 1044960115"), 20_000));
    }

    /** Network by ratio, then position by type_ratio; a zero weight is never picked; nothing to pick gives null. */
    @Test
    public void selectAdPicksByWeightAndNeverZeroWeight() {
        Position heavy = new Position(3, "google", "heavy", 100, 3, "700806");
        Position light = new Position(3, "google", "light", 100, 1, "700806");
        Position zero = new Position(3, "google", "zero", 100, 0, "700806");
        // A network ratio of 0 must outweigh the largest type_ratio, so this position is never
        // picked.
        Position zeroNetwork = new Position(3, "facebook", "fb", 0, 5, "700806");
        List<Position> list = Arrays.asList(zeroNetwork, heavy, zero, light);
        int heavyCount = 0;
        for (int i = 0; i < 4000; i++) {
            Position picked = Ad.INSTANCE.selectAd(list);
            assertTrue(picked == heavy || picked == light);
            if (picked == heavy) heavyCount++;
        }
        // Heavy expects 3000 of 4000 (3:1). The standard deviation is about 27
        // (sqrt(4000·0.75·0.25)), so ±300 is about 11 of them.
        assertTrue("3:1 expected, heavy " + heavyCount + " of 4000", heavyCount > 2700 && heavyCount < 3300);

        assertNull(Ad.INSTANCE.selectAd(Collections.<Position>emptyList()));
        // A null list gives null rather than an exception.
        assertNull(Ad.INSTANCE.selectAd((List<Position>) null));
    }

    /** An empty unit id fails to load; the open ad (app-open and interstitial kinds) still hands the flow on. */
    @Test
    public void emptyUnitIdFailsAndFlowGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 1 is the app-open kind and 3 the interstitial kind.
        for (int type : new int[] {1, 3}) {
            Ad.INSTANCE.setOpenAds(new ArrayList<>(Collections.singletonList(
                    new Position(type, "google", "", 100, 1, "700805"))));
            // A one-element array, since the lambda can only capture effectively final locals.
            boolean[] done = new boolean[1];
            OpenAd openAd = new OpenAd();
            openAd.showAd(activity, () -> {
                done[0] = true;
                // The callback is a Kotlin function, so it must return Unit.
                return kotlin.Unit.INSTANCE;
            });
            assertTrue("ad_type " + type, Host.waitFor(() -> done[0], 20_000));
            // A failed load still leaves isLoaded true.
            assertTrue(openAd.isLoaded());
        }
        assertFalse(logged("Ad shown:"));
    }

    /** A shown app open ad is spent: the next load brings a new ad rather than the one already shown. */
    @Test
    public void shownOpenAdIsSpentAndTheNextLoadBringsANewOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpAdGG ad = new OpAdGG(activity, OPEN_UNIT, "700805");
        ad.loadAd();
        assertTrue(Host.waitFor(ad::isAvailable, 20_000));
        Object first = ad.getAppOpenAd();
        ad.show(activity);
        assertTrue(Host.waitFor(() -> logged("Ad dismissed: " + OPEN_UNIT), 20_000));
        // Showing spends the ad, so it is unavailable until the next load.
        assertFalse(ad.isAvailable());
        ad.loadAd();
        assertTrue(Host.waitFor(ad::isAvailable, 20_000));
        // Identity, not equals: the new load must bring a different object.
        assertTrue(ad.getAppOpenAd() != first);
    }

    /** The counts file is closed once saved, and a file is closed once read. */
    @Test
    public void savedAndReadFilesAreClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One counted request gives save data to write.
        Counter.INSTANCE.create("700806", Counter.Google).onRequest();
        Counter.INSTANCE.save(context);
        // Compared as canonical paths, since the /proc/self/fd links resolve to them.
        assertFalse(openFiles().contains(new File(context.getExternalCacheDir(), "AdData").getCanonicalPath()));

        File file = new File(context.getFilesDir(), "uuid");
        FileUtil.INSTANCE.write(file, "an-id");
        assertEquals("an-id", FileUtil.INSTANCE.read(file));
        assertFalse(openFiles().contains(file.getCanonicalPath()));
    }

    /** Counts that can't be sent (the count host does not answer here) are no crash. */
    @Test
    public void countsThatCannotBeSentAreNoCrash() {
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on background threads would otherwise go unseen, so this handler collects
        // them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Counter.INSTANCE.create("700806", Counter.Google).onRequest();
            Counter.INSTANCE.sendDataAll(RuntimeEnvironment.getApplication());
            // Timing out after 5 s is the passing case, so the result is ignored.
            Host.waitFor(() -> !crashes.isEmpty(), 5_000);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restored so that later tests run with the normal handler.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** The files this process holds open. */
    private static List<String> openFiles() throws Exception {
        List<String> out = new ArrayList<>();
        // Each entry of /proc/self/fd is a symlink to an open file, which needs Linux. The
        // listing's own descriptor also appears, and no check depends on it.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            for (Path fd : (Iterable<Path>) fds::iterator) {
                try {
                    out.add(Files.readSymbolicLink(fd).toString());
                } catch (Exception e) {
                    // Closed while listed.
                }
            }
        }
        return out;
    }

    private static boolean logged(String prefix) {
        // Only the tag Ads is searched, and only by prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith(prefix)) return true;
        }
        return false;
    }
}
