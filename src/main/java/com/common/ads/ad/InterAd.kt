/*
 * Wraps one interstitial ad: load creates it through a factory map keyed by Position.adv, and
 * isLoaded and show act on the instance that load stored. The instance is created once; later load
 * calls reuse it and only swap its listener, so show does nothing until a load has set one.
 */
package com.common.ads.ad

import android.app.Activity
import android.content.Context

import com.common.ads.Position
import com.common.ads.R
import com.common.ads.ad.google.InterAdGG

/**
 *插页广告
 */
class InterAd() {

    private var ad: BaseInterAd? = null

    private var context: Context? = null

    private val anims = arrayOf(
        R.anim.ads_inter_scale,
        R.anim.ads_inter_trans_top,
        R.anim.ads_inter_trans_down,
        R.anim.ads_inter_trans_left,
        R.anim.ads_inter_trans_right
    )

    fun load(context: Activity, position: Position?, callback: AdCallback? = null) {
        // A null position is reported to the callback as a failure with a null error.
        if (position == null) {
            callback?.onAdFailedToLoad(null)
            return
        }
        // An ad that is already loading or loaded only gets the new listener
        if (ad?.isLoading == true || ad?.isLoaded == true) {
            ad?.setAdListener(callback)
            return
        }
        val container: Map<String, (Activity, String) -> BaseInterAd> =
            mapOf("google" to { activity: Activity, pos_id: String ->
                InterAdGG(
                    activity,
                    pos_id,
                    position.placementId
                )
            })
        // An adv with no factory, i.e. anything but "google", returns without calling the callback
        // and leaves the earlier ad in place.
        val factory = container[position.adv] ?: return
        val ad = factory(context, position.pos_id)
        this.ad = ad
        callback?.let { ad.setAdListener(callback) }
        this.ad?.loadAd()
    }


    fun isLoaded(): Boolean {
        if (ad == null) return false
        return ad!!.isLoaded
    }

    fun show(callback: AdCallback? = null) {
        // The new callback replaces the one given to load, so the show events go only to it.
        callback?.let { ad?.setAdListener(it) }
        ad?.show()
    }

}
