/*
 * Acknowledges a purchase as a suspend call. The token from purchase.a goes into params, the
 * checks run in order, and a CompletableDeferred carries the outcome back to the waiting caller.
 */
package app.billing

import android.text.TextUtils
import c.c.a.a.a
import c.c.a.a.a.a_2
import c.c.a.a.d_2
import c.c.a.a.e_2
import c.c.a.a.i_2
import c.c.a.a.r
import c.c.a.a.v
import c.c.a.a.w
import com.google.android.gms.internal.play_billing.zza
import kotlinx.coroutines.CompletableDeferred

class AcknowledgePurchaseCoroutine(
    private val util: BillingManager,
    private val purchase: a_2
) {
    /**
     * Returns without doing anything when billingClient is null, and throws
     * IllegalArgumentException when the purchase has no token.
     */
    suspend fun acknowledge() {
        val client = util.billingClient ?: return
        val purchaseToken = purchase.a ?: throw IllegalArgumentException("Purchase token must be set")
        val params = a()
        params.a = purchaseToken
        // 确认购买并等待结果
        val deferred = CompletableDeferred<i_2>()
        val listener = e_2(deferred)
        val clientImpl = client as d_2
        if (!clientImpl.a()) {
            deferred.complete(r.l)
        } else if (TextUtils.isEmpty(params.a)) {
            zza.f("BillingClient", "Please provide a valid purchase token.")
            deferred.complete(r.i)
        } else if (!clientImpl.k) {
            deferred.complete(r.b)
        } else if (clientImpl.e(w(clientImpl, params, listener), 30000L, v(listener), clientImpl.b()) == null) {
            deferred.complete(clientImpl.d())
        }
        // The result is not returned; the call only suspends until the deferred completes.
        deferred.await()
    }
}
