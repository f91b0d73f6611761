// Stand-in for Google Play Billing 4.0.0: d0 = the getBuyIntentExtraParams service call. The store sells no
// product, so it answers ITEM_UNAVAILABLE without a buy intent.
package c.c.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class d0 implements Callable<Bundle> {
    public d0(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, h_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        // Arguments ignored, unlike the library.
        return x.unavailable();
    }
}
