// Stand-in for Google Play Billing 4.0.0: Purchase (a = original JSON, c = parsed JSON: purchaseState,
// acknowledged, purchaseToken).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final JSONObject c;

    /**
     * Unlike the public Purchase, this takes no signature and keeps none.
     */
    public Purchase(String jsonPurchaseInfo) throws JSONException {
        a = jsonPurchaseInfo;
        c = new JSONObject(jsonPurchaseInfo);
    }
}
