/*
 * Handles the result of a purchases query. It decides from each purchase's JSON whether the
 * purchase counts as bought, and starts an acknowledgement coroutine for bought purchases not yet
 * acknowledged. It then stores in the manager's preferences whether any purchase counted as
 * bought.
 */
package app.billing;

import c.c.a.a.i_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import org.json.JSONObject;

public final class PurchaseAcknowledger implements PurchasesResponseListener {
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
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(manager.activity);
                // One coroutine starts for each qualifying purchase, on the IO dispatcher inside
                // the activity's lifecycle scope. Unfinished acknowledgements are cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new AcknowledgePurchaseCoroutine(manager, params).acknowledge(cont));
            }
        }

        // The flag is overwritten on every call, so an empty list, or one holding only pending
        // purchases, stores false.
        if (hasPurchased) {
            manager.activity.getSharedPreferences(manager.prefsName, 0)
                    .edit().putBoolean(manager.prefsKey, true).apply();
        } else {
            manager.activity.getSharedPreferences(manager.prefsName, 0)
                    .edit().putBoolean(manager.prefsKey, false).apply();
        }
    }

    @Override
    public void onQueryPurchasesResponse(i_2 billingResult, List<Purchase> purchaseList) {
        acknowledgePurchases(billingResult, purchaseList);
    }
}
