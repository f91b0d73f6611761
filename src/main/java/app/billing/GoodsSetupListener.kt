/*
 * Handles a setup result. When its code a is 0, a coroutine in the activity's lifecycleScope
 * queries "subs" details for the given ids on Dispatchers.IO, stores them in owner.skuDetailsList
 * and passes them to callback. Any other code does nothing, and so does b(). The listener-based
 * query becomes a suspending call through a CompletableDeferred, as in
 * AcknowledgePurchaseCoroutine.
 */
package app.billing

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import c.c.a.a.b0
import c.c.a.a.d_2
import c.c.a.a.f_2
import c.c.a.a.g_2
import c.c.a.a.i_2
import c.c.a.a.j_2
import c.c.a.a.l_2
import c.c.a.a.r
import c.c.a.a.s
import c.c.a.a.y
import com.google.android.gms.internal.play_billing.zza
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsSetupListener(
    private val owner: BillingManager,
    private val skuList: Array<out String>,
    private val callback: BillingManager.SkuDetailsCallback
) : g_2 {
    override fun b() {}
    override fun a(billingResult: i_2) {
        if (billingResult.a == 0) {
            // billing清单设置完成
            owner.activity.lifecycleScope.launch {
                val skuList = ArrayList<String>().apply { addAll(skuList.asList()) }
                val sKUsParams = j_2().apply {
                    b = ArrayList(skuList)
                    a = "subs"
                }
                // 查询订阅商品详情
                val skuDetailsResult =
                    withContext(Dispatchers.IO) {
                        // A null client makes withContext yield null, so skuDetailsList is set to
                        // null and the callback still runs with null.
                        val client = owner.billingClient ?: return@withContext null
                        val skuType = sKUsParams.a ?: throw IllegalArgumentException("SKU type must be set")
                        val skus = sKUsParams.b
                            ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")
                        val deferred = CompletableDeferred<l_2>()
                        val listener = f_2(deferred)
                        val clientImpl = client as d_2
                        // Here failed checks go through listener.a with a null second argument
                        // rather than completing the deferred directly.
                        if (!clientImpl.a()) {
                            listener.a(r.l, null)
                        } else if (TextUtils.isEmpty(skuType)) {
                            zza.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                            listener.a(r.f, null)
                        } else {
                            val skuItems = ArrayList<s>()
                            for (sku in skus) {
                                // An empty id throws out of withContext and ends the launched
                                // coroutine, so neither skuDetailsList nor the callback is
                                // updated.
                                if (TextUtils.isEmpty(sku)) {
                                    throw IllegalArgumentException("SKU must be set.")
                                }
                                skuItems.add(s(sku))
                            }
                            if (clientImpl.e(y(clientImpl, skuType, skuItems, listener), 30000L, b0(listener), clientImpl.b()) == null) {
                                listener.a(clientImpl.d(), null)
                            }
                        }
                        deferred.await()
                    }
                // Runs back on the lifecycleScope dispatcher; if the lifecycle is destroyed first,
                // the coroutine is cancelled and callback is never called.
                owner.skuDetailsList = skuDetailsResult?.b
                // 回调商品信息
                callback.onSkuDetails(owner.skuDetailsList)
            }
        }
    }
}
