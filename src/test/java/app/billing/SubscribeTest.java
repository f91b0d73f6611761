/*
 * Runs the subscribe screen under Robolectric with billing that reports no purchase, then checks a
 * purchase injected for one test. With that purchase, BillingManager must report a subscription
 * and the purchase must end up acknowledged.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.view.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: the subscribe screen against the unpaid billing stand-in, and a test's own purchase. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    @Test
    public void unpaidScreenKeepsPriceAndTapDoesNothing() {
        // A waitFor whose condition is never true simply waits the full 300 ms. This lets startup,
        // and later the click's work, settle before the asserts.
        SubscribeActivity activity = Host.launch(SubscribeActivity.class, null);
        Host.waitFor(() -> false, 300);
        TextView price = activity.findViewById(R.id.tv_subscribe);
        CharSequence layoutText = price.getText();
        price.performClick();
        Host.waitFor(() -> false, 300);
        // The text is unchanged and no activity was started, which shows the tap had no effect.
        assertEquals(layoutText, price.getText());
        assertNull(Host.nextStarted(activity));
        assertFalse(new BillingManager(activity).isSubscribed());
    }

    @Test
    public void testPurchaseIsAcknowledgedAndSubscribes() {
        Purchase purchase = c.c.a.a.d_2.setTestPurchase("showaweek");
        // The finally clause passes null back even when the five-second wait fails, so the
        // purchase set here cannot reach later tests.
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            BillingManager manager = new BillingManager(activity);
            assertTrue(Host.waitFor(() -> manager.isSubscribed() && purchase.c.optBoolean("acknowledged"), 5000));
        } finally {
            c.c.a.a.d_2.setTestPurchase(null);
        }
    }
}
