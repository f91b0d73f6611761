package app.ads

import android.app.Activity
import com.common.ads.ad.Ad
import com.common.ads.ad.AdCallback
import com.common.ads.ad.AdException
import com.common.ads.ad.InterAd

/**
 * Interstitial on leaving a screen with back: the back press loads one from the click slot and shows it,
 * and the screen finishes when the ad is dismissed or fails to load.
 */
object BackAdHelper {

    /**
     * Set with activity on a back press and cleared by onPause and onDestroy. The callbacks
     * compare against it to tell whether their ad was dropped.
     */
    private var interAd: InterAd? = null

    private var activity: Activity? = null

    /**
     * Returns true when the back press is taken by the ad (the screen then finishes after it), false when
     * there is no ad to show and the caller goes back at once.
     */
    fun showBackAd(activity: Activity): Boolean {
        // A second back press on the same screen while its ad is pending is swallowed and does not
        // start a second load.
        if (this.activity === activity) return true
        val position = Ad.selectAd(Ad.INSTANCE.interAdClick) ?: return false
        val ad = InterAd()
        this.activity = activity
        interAd = ad
        ad.load(activity, position, object : AdCallback {
            override fun onAdLoaded() {
                // Dropped by onPause/onDestroy before it arrived: not shown.
                if (interAd === ad) ad.show()
            }

            // Not checked against interAd, so a shown ad finishes the screen on close even after
            // onPause has cleared the fields.
            override fun onAdClosed() = activity.finish()

            override fun onAdFailedToLoad(exception: AdException) {
                if (interAd === ad) activity.finish()
            }
        })
        return true
    }

    /** An ad still loading is dropped when the screen leaves the foreground; the next back press starts again. */
    fun onPause() {
        interAd = null
        activity = null
    }

    fun onDestroy() {
        interAd = null
        activity = null
    }
}
