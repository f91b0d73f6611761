// Stand-in for Google Play Billing 4.0.0: x = the plain getBuyIntent service call. The store sells no product, so it
// answers ITEM_UNAVAILABLE without a buy intent.
package c.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class x implements Callable<Bundle> {
    public x(d_2 client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 4);
        bundle.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
        return bundle;
    }
}
