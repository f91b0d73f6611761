/*
 * Robolectric tests of the agreement screen and the main screen. The first test checks that the
 * check box gates the start button, that the privacy link opens a browser, and that start stores
 * isShowAgreement before it opens Main and finishes. The second test checks that Main's three
 * pages and its bottom-bar colours follow each other, whether the bar is tapped or the pager
 * moves.
 */
package com.brarora.chargingshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.main.view.HomeFragment;
import app.main.view.SettingFragment;
import app.main.view.WallpaperFragment;
import app.prefs.PrefsHelper;

import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2 agreement and J3 main. */
@RunWith(RobolectricTestRunner.class)
public class AgreementMainTest {
    @Before
    public void server() throws Exception {
        // startServer returns at once when something already answers on PORT, so only the first
        // test pays for the launch.
        Host.startServer();
    }

    @Test
    public void agreementBoxEnablesStartPrivacyOpensBrowserStartSavesAndOpensMain() {
        AgreementAct act = Host.launch(AgreementAct.class, new Intent());
        TextView start = act.findViewById(R.id.tv_start);
        // Start stays disabled until the box is checked; an odd number of clicks leaves the box
        // checked, which the start click below needs.
        assertFalse(start.isEnabled());
        act.findViewById(R.id.check_box).performClick();
        assertTrue(start.isEnabled());
        act.findViewById(R.id.check_box).performClick();
        assertFalse(start.isEnabled());
        act.findViewById(R.id.check_box).performClick();

        act.findViewById(R.id.tv_privacy).performClick();
        // The privacy link is started from the activity itself, so the activity's shadow holds it.
        Intent browser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("PrivacyPolicy.html"));

        // This is checked before the click, so the true value read afterwards comes from start.
        assertFalse(PrefsHelper.INSTANCE.getBoolean("isShowAgreement", false));
        start.performClick();
        assertTrue(PrefsHelper.INSTANCE.getBoolean("isShowAgreement", false));
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void mainThreePagesAndBottomBarInStepBothWays() {
        MainActivity act = Host.launch(MainActivity.class, new Intent());
        // The pager's id comes from the ads library's R class, not the app's.
        ViewPager pager = act.findViewById(com.common.ads.R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        // The fragment list order is the page order: 0 home, 1 wallpaper, 2 setting.
        assertTrue(act.fragments.get(0) instanceof HomeFragment);
        assertTrue(act.fragments.get(1) instanceof WallpaperFragment);
        assertTrue(act.fragments.get(2) instanceof SettingFragment);
        // The expected colours are read from resources, so the check follows whatever the colour
        // values are.
        int on = act.getColor(R.color.select_text);
        int off = act.getColor(R.color.un_select_text);
        TextView home = act.findViewById(R.id.tv_main);
        TextView wallpaper = act.findViewById(R.id.tv_wallpaper);
        TextView setting = act.findViewById(R.id.tv_setting);

        act.findViewById(R.id.item_setting).performClick();
        // Running the looper for 200 ms lets the page change and its listener update the colours.
        Host.waitFor(() -> false, 200);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(on, setting.getCurrentTextColor());
        assertEquals(off, home.getCurrentTextColor());

        pager.setCurrentItem(1); // as a swipe: the pager reports the page
        Host.waitFor(() -> false, 200);
        assertEquals(on, wallpaper.getCurrentTextColor());
        assertEquals(off, setting.getCurrentTextColor());

        pager.setCurrentItem(0);
        Host.waitFor(() -> false, 200);
        assertEquals(on, home.getCurrentTextColor());
        assertEquals(off, wallpaper.getCurrentTextColor());
    }
}
