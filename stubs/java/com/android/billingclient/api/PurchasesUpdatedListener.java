// Stand-in for Google Play Billing 4.0.0: PurchasesUpdatedListener (result of a purchase flow; BillingResult = i_2).
package com.android.billingclient.api;

import c.c.a.a.i_2;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(i_2 billingResult, List<Purchase> purchases);
}
