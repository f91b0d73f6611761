package com.brarora.chargingshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.crash.CrashHandler;
import app.prefs.PrefsHelper;

import com.brarora.chargingshow.view.AgreementAct;
import com.brarora.chargingshow.view.MainActivity;
import com.common.ads.ad.Ad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1 start: the splash loads the config and the ad positions, then opens Agreement (first run) or Main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void firstRunOpensAgreementThenMainOnceAgreed() {
        // Cleared so the not-null check below can only pass if this splash run delivered the
        // positions.
        Ad.INSTANCE.setOpenAds(null);
        // Reset so the assertion below can only pass if the config set it.
        App.showUseNum = false;

        assertEquals(AgreementAct.class.getName(), splashOpens());
        assertTrue(App.showUseNum); // the server's config has is_show_use_num 1
        assertNotNull(Ad.INSTANCE.getOpenAds()); // the positions reached Ad.deal
        assertFalse(Ad.INSTANCE.getOpenAds().isEmpty());

        // With the agreement accepted, the same splash must go straight to Main.
        PrefsHelper.INSTANCE.put("isShowAgreement", true);
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    /** The app's crash handler logs an uncaught error, then hands it to the earlier default handler. */
    @Test
    public void anUncaughtErrorGoesOnToTheEarlierDefaultHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // Installed before the CrashHandler is created, so it is the default in place at that
        // moment.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        try {
            RuntimeException error = new RuntimeException("uncaught");
            new CrashHandler().uncaughtException(Thread.currentThread(), error);
            assertSame(error, seen[0]);
        } finally {
            // Restores the runner's handler so later tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Launches the splash and returns the screen it opens; the splash is then finishing. */
    private static String splashOpens() {
        SplashActivity splash = Host.launch(SplashActivity.class, new Intent());
        Intent[] next = new Intent[1];
        // 20 s covers the config and position requests to the local server.
        assertTrue(Host.waitFor(() -> (next[0] = Host.nextStarted(splash)) != null, 20_000));
        assertTrue(splash.isFinishing());
        return next[0].getComponent().getClassName();
    }
}
