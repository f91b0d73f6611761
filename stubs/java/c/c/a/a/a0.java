// Stand-in for Google Play Billing 4.0.0: a0 = the timeout of queryPurchasesAsync (SERVICE_TIMEOUT, no purchases).
package c.c.a.a;

import com.android.billingclient.api.PurchasesResponseListener;

public final class a0 implements Runnable {
    private final PurchasesResponseListener listener;

    public a0(PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(r.m, c.j.b.c.e.h.c_2.c);
    }
}
