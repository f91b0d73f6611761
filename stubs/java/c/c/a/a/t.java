// Stand-in for Google Play Billing 4.0.0: t = the receiver of com.android.vending.billing.PURCHASES_UPDATED
// (b = registered, c = its broadcast manager); it hands the flow's result to the PurchasesUpdatedListener.
package c.c.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zza;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a BillingResult and Purchase list from a purchases-updated broadcast's extras and passes
 * both to the listener; unparsable entries are skipped, and a missing list gives null.
 */
public final class t extends BroadcastReceiver {
    public boolean b;
    public final u c;
    final PurchasesUpdatedListener listener;

    t(u manager, PurchasesUpdatedListener listener) {
        c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        i_2 result = new i_2();
        result.a = zza.a(extras, "BillingBroadcastManager");
        result.b = zza.d(extras, "BillingBroadcastManager");
        List<Purchase> purchases = null;
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException ex) {
                    zza.f("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + ex);
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
