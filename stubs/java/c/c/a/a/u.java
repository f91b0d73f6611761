// Stand-in for Google Play Billing 4.0.0: u = the purchases-updated broadcast manager (a = app context, b = receiver).
package c.c.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class u {
    public final Context a;
    public final t b;

    public u(Context context, PurchasesUpdatedListener listener) {
        a = context;
        b = new t(this, listener);
    }
}
