// Stand-in for Google Play Billing 4.0.0: m = the queryPurchasesAsync service call; the store's purchases of the
// sku type go to the PurchasesResponseListener.
package c.c.a.a;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.concurrent.Callable;

public final class m implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final PurchasesResponseListener listener;

    public m(d_2 client, String skuType, PurchasesResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.onQueryPurchasesResponse(r.k, client.purchases(skuType));
        return null;
    }
}
