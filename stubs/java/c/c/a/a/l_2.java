// Stand-in for Google Play Billing 4.0.0 (billing-ktx): l_2 = SkuDetailsResult (a = result, b = details list).
package c.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class l_2 {
    public final i_2 a;
    public final List<SkuDetails> b;

    public l_2(i_2 billingResult, List<SkuDetails> skuDetailsList) {
        a = billingResult;
        b = skuDetailsList;
    }
}
