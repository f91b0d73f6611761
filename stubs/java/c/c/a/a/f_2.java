// Stand-in for Google Play Billing 4.0.0 (billing-ktx): f_2 = the querySkuDetails listener that completes the
// awaited result.
package c.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

public final class f_2 {
    private final CompletableDeferred<l_2> deferred;

    public f_2(CompletableDeferred<l_2> deferred) {
        this.deferred = deferred;
    }

    public void a(i_2 billingResult, List<SkuDetails> skuDetailsList) {
        deferred.complete(new l_2(billingResult, skuDetailsList));
    }
}
