/*
 * Reacts to purchase updates from the billing client by rechecking the subscription and marking
 * the manager's acknowledged key.
 */
package app.billing;

import c.c.a.a.i_2;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseCheckListener implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseCheckListener(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchasesUpdated(i_2 billingResult, List purchaseList) {
        BillingManager manager = this.manager;
        // response code 0 means OK
        if (billingResult.a == 0 && purchaseList != null) {
            manager.isSubscribed();
            if (!"".equals(manager.acknowledgedKey)) {
                manager.activity.getSharedPreferences(manager.prefsName, 0)
                        .edit().putBoolean(manager.acknowledgedKey, true).apply();
            }
        }
    }
}
