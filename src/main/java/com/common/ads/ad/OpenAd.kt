package com.common.ads.ad

import android.app.Activity
import com.common.ads.ad.google.OpAdGG
import com.common.ads.ad.google.OpAdGGInter

/**
 * 开屏广告: picks a position of Ad.openAds and builds that network's open ad, the way InterAd builds
 * interstitials (ad_type 3 is an interstitial shown as the open ad). onDone runs when the ad is dismissed,
 * when it fails to load, or at once when there is no position.
 */
class OpenAd {

    private var ad: BaseOpenAd? = null

    /**
     * True once the open ad has taken the flow on (it arrived, or onDone already ran), so the caller's
     * fallback need not move on a second time.
     */
    var isLoaded = false
        private set

    fun showAd(activity: Activity, onDone: () -> Unit) {
        // Marks isLoaded before onDone, so a caller's fallback sees true even after a failure or
        // when no ad exists.
        val done: () -> Unit = {
            isLoaded = true
            // Not again once the caller has moved on by itself.
            if (!activity.isFinishing) onDone()
        }
        // With no position, onDone runs at once, before showAd returns.
        val position = Ad.selectAd(Ad.INSTANCE.openAds)
        if (position == null) {
            done()
            return
        }
        // Only "google" is mapped. Any other adv ends in done without an ad.
        val container: Map<String, (Activity, String) -> BaseOpenAd> =
            mapOf("google" to { act: Activity, pos_id: String ->
                if (position.ad_type == 3) OpAdGGInter(act, pos_id, position.placementId)
                else OpAdGG(act, pos_id, position.placementId)
            })
        val factory = container[position.adv]
        if (factory == null) {
            done()
            return
        }
        val ad = factory(activity, position.pos_id)
        // Kept in a field so the ad outlives this call.
        this.ad = ad
        ad.setAdListener(object : AdCallback {
            override fun onAdLoaded() {
                // Set even when the activity is finishing and the ad is therefore not shown.
                isLoaded = true
                // An ad that arrives after the caller has moved on is not shown.
                if (!activity.isFinishing) ad.show(activity)
            }

            override fun onAdClosed() = done()

            override fun onAdFailedToLoad(exception: AdException) = done()
        })
        // Loaded only after the listener is set, so no result arrives unheard.
        ad.loadAd()
    }
}
