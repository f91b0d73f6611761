/*
 * Opens MainActivity, switches to the settings page (fragment index 2) and taps each entry in
 * turn. After each tap, Host.nextStarted shows which screen or intent that tap started. The About
 * intent is followed to check that it shows 1.0.6. The page's native ad must become visible once
 * ad positions have been dealt.
 */
package app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.view.AboutActivity;
import com.brarora.chargingshow.view.FavoriteActivity;
import com.brarora.chargingshow.view.FeedbackActivity;
import com.brarora.chargingshow.view.MainActivity;
import com.brarora.chargingshow.view.SubscribeActivity;
import com.common.ads.ad.Ad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J12: the settings page's entries, About's version and the native ad. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Every test here needs Host's server running before any screen loads content.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void entriesOpenTheirScreensAndTheAdShows() throws Exception {
        // The ad positions as the splash screen gives them to Ad.
        Host.dealAdPositions();
        // The ad positions are dealt before this launch, so they are already in Ad when the
        // settings page's ad asks for one.
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.item_setting).performClick();
        View page = main.fragments.get(2).requireView();

        page.findViewById(R.id.tv_about).performClick();
        Intent about = Host.nextStarted(main);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Host.follow starts the About intent, so its texts can be searched for the version
        // string.
        assertTrue(Host.texts(Host.follow(about)).contains("1.0.6"));

        page.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = Host.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("PrivacyPolicy.html"));

        // These are parallel arrays: the entry at ids[i] must start screens.get(i). Each started
        // intent is checked right after its own tap, before the next entry is clicked.
        int[] ids = {R.id.tv_favorites, R.id.tv_feelback, R.id.tv_subscribe};
        List<Class<?>> screens = List.of(FavoriteActivity.class, FeedbackActivity.class, SubscribeActivity.class);
        for (int i = 0; i < ids.length; i++) {
            page.findViewById(ids[i]).performClick();
            assertEquals(screens.get(i).getName(), Host.nextStarted(main).getComponent().getClassName());
        }

        View ad = page.findViewById(R.id.native_ad);
        // The ad arrives asynchronously, so its visibility is polled for up to 20 seconds.
        assertTrue(Host.waitFor(() -> ad.getVisibility() == View.VISIBLE, 20_000));
    }
}
