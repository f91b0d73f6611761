// Stand-in for Google Play Billing 4.0.0: y = the querySkuDetailsAsync service call. The store offers no products,
// so the answer is OK with no details.
package c.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class y implements Callable<Void> {
    private final f_2 listener;

    public y(d_2 client, String skuType, List<s> skus, f_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(r.k, new ArrayList<SkuDetails>());
        return null;
    }
}
