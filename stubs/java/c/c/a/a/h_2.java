// Stand-in for Google Play Billing 4.0.0: h_2 = BillingFlowParams (a = product has a package name, b = account id,
// c = old sku purchase token, d = profile id, e = proration mode, f = sku details, g = vr purchase flow).
package c.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class h_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
