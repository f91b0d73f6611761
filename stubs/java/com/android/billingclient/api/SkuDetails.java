// Stand-in for Google Play Billing 4.0.0: SkuDetails (a = original JSON, b = parsed JSON; a() sku, b() type,
// c() package name). The stand-in store offers none.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    public String a;
    public JSONObject b;

    /**
     * Unlike the public SkuDetails, which parses JSON in its constructor, b stays null until set,
     * so these throw.
     */
    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }
}
