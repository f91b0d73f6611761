package app.billing;

import c.c.a.a.i_2;

import com.android.billingclient.api.Purchase;

import e.r.g_2;
import e.r.m;

import h.a.n0;

import java.util.List;

import org.json.JSONObject;

public final class PurchaseAcknowledger {
    public final BillingManager manager;

    public PurchaseAcknowledger(BillingManager manager) {
        this.manager = manager;
    }

    public final void acknowledgePurchases(i_2 billingResult, List purchaseList) {
        BillingManager manager = this.manager;
        boolean hasPurchased = false;
        for (Purchase purchase : (List<Purchase>) purchaseList) {
            // purchased (state 4 is pending)
            boolean purchased = (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
            if (purchased) {
                hasPurchased = true;
            }
            // purchased and not yet acknowledged
            if (purchased
                    && !purchase.c.optBoolean("acknowledged", true)) {
                c.c.a.a.a.a_2 params = new c.c.a.a.a.a_2();
                JSONObject json = purchase.c;
                params.a = json.optString("token", json.optString("purchaseToken"));
                g_2 lifecycleScope = m.a(manager.activity);
                g.q.a.E(lifecycleScope, n0.c, null, new AcknowledgePurchaseTask(manager, params, null), 2, null);
            }
        }

        if (hasPurchased) {
            manager.activity.getSharedPreferences(manager.prefsName, 0)
                    .edit().putBoolean(manager.prefsKey, true).apply();
        } else {
            manager.activity.getSharedPreferences(manager.prefsName, 0)
                    .edit().putBoolean(manager.prefsKey, false).apply();
        }
    }
}
