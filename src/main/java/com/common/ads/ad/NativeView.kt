/*
 * A FrameLayout that fills itself with one Google native ad. load picks a Position with
 * Ad.selectAd, ggAd inflates a layout and starts an AdLoader, and the forNativeAd callback binds
 * the delivered ad to that layout through setGGNativeAd. StatisticAd counts are recorded at the
 * request, at delivery and on click. The view is made VISIBLE on delivery and in onAdLoaded, and
 * nothing here hides it when a load fails. isLoading and isUsed are not read or written by this
 * class.
 */
package com.common.ads.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.common.ads.Position
import com.common.ads.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.math.roundToInt

/**
 * 自定义原生广告view
 */
class NativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private const val TAG = "NativeView"
    }

    private var ggNativeAd: NativeAd? = null

    var isLoading = false
    var isUsed = false

    @SuppressLint("InflateParams")
    private fun ggAd(pos_code: String, accept_native_music: Boolean, ad_key: String) {
        // Clears the views of an earlier load, so the inflate below leaves one layout and the
        // findViewById calls in setGGNativeAd find its views, not stale ones.
        removeAllViews()
        // The flag picks the fullscreen layout or the normal one; both must provide the ids looked
        // up in setGGNativeAd.
        if (accept_native_music) LayoutInflater.from(context)
            .inflate(R.layout.ad_native_gg_fullscreen, this)
        else LayoutInflater.from(context).inflate(R.layout.ad_native_gg, this)

        StatisticAd.ggNativeRequest()
        val builder = AdLoader.Builder(context, pos_code)
        builder.forNativeAd { nativeAd: NativeAd ->
            if ((context as Activity).isDestroyed) {
                nativeAd.a()
                return@forNativeAd
            }
            StatisticAd.ggNativeShow()
            // Kept so destroy() can hand it to a() later; an ad from an earlier load is destroyed
            // now, as it is replaced.
            ggNativeAd?.a()
            ggNativeAd = nativeAd
            show()
            setGGNativeAd(nativeAd)
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                // A failure is only logged; the view keeps its current visibility and content.
                Log.d(TAG, "加载原生广告onAdFailedToLoad: " + loadAdError?.b)
            }

            override fun onAdLoaded() {
                Log.d(TAG, "onAdLoaded: 加载原生广告:")
                show()
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
                StatisticAd.ggNativeClick()
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    fun load(list: MutableList<Position>?, accept_native_music: Boolean = true) {
        val position = Ad.selectAd(list)
        // Only a "google" position loads; a null selection or another network leaves the view as
        // it was. ad_key is passed but ggAd does not use it.
        if (position != null && position.adv == "google") {
            ggAd(position.pos_id, accept_native_music, position.placementId)

        }

    }


    /*******
     * 设置Google广告
     **********/
    @SuppressLint("SetTextI18n")
    private fun setGGNativeAd(unifiedNativeAd: NativeAd?) {

        // The lookups are nullable so a layout without one of these views just skips that asset,
        // but background below is force-unwrapped and throws if the layout lacks it.
        val nativeAdView = findViewById<NativeAdView?>(R.id.native_ad_view)
        val registerAdView = findViewById<Button?>(R.id.cta)
        val iconImageView = findViewById<ImageView?>(R.id.icon)

        val primaryView = findViewById<TextView?>(R.id.primary)
        val secondaryView = findViewById<TextView?>(R.id.secondary)
        val textStr: String? = unifiedNativeAd?.c()
        nativeAdView?.setCallToActionView(registerAdView)
        registerAdView?.text = textStr

        if (iconImageView != null)
            iconImageView.setImageDrawable(unifiedNativeAd?.e()?.a())
        primaryView?.text = unifiedNativeAd?.d()
        secondaryView?.text = unifiedNativeAd?.b()
        // Clicks on the background are forwarded to the view registered as the call-to-action, so
        // the whole surface acts as one click target.
        findViewById<View>(R.id.background)!!.setOnClickListener {
            registerAdView?.performClick()///需要设置为点击一个可点击的View
        }

        //处理一些不必要的异常抛出
        try {
            val mediaView = findViewById<MediaView?>(R.id.media_view)
            nativeAdView?.mediaView = mediaView
            val views = arrayOf(
                R.id.img_rating_1,
                R.id.img_rating_2,
                R.id.img_rating_3,
                R.id.img_rating_4,
                R.id.img_rating_5
            )
            // f() is the 0-5 star rating, rounded to whole stars.
            val rating = unifiedNativeAd!!.f().roundToInt()
            // A rating of 0 or less hides the bar with INVISIBLE, which keeps its space in the
            // layout. Rounding 4.6 gives 5 and lights every star.
            if (rating > 0) {
                findViewById<View>(R.id.ll_rating_bar)!!.visibility = View.VISIBLE
                // All five stars are disabled first so stars lit by an earlier ad do not remain
                // on.
                for (i in 0 until views.size) {
                    findViewById<View>(views[i])!!.isEnabled = false
                }
                // Rating 3 enables indices 0 to 2, three stars.
                for (i in 0 until rating) {
                    findViewById<View>(views[i])!!.isEnabled = true
                }
            } else findViewById<View>(R.id.ll_rating_bar)!!.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called after the media and call-to-action views have been assigned to nativeAdView.
        nativeAdView?.setNativeAd(unifiedNativeAd)
    }

    /**
     * Touches only the stored ad; it neither removes the inflated views nor stops a load that is
     * still running.
     */
    fun destroy() {
        ggNativeAd?.a()
    }


    fun show() {
        this.visibility = View.VISIBLE
    }
}
