// Stand-in for Google Play Billing 4.0.0 (billing-ktx): e_2 = the acknowledgePurchase listener that completes the
// awaited result.
package c.c.a.a;

import kotlinx.coroutines.CompletableDeferred;

public final class e_2 {
    private final CompletableDeferred<i_2> deferred;

    public e_2(CompletableDeferred<i_2> deferred) {
        this.deferred = deferred;
    }

    public void a(i_2 billingResult) {
        deferred.complete(billingResult);
    }
}
