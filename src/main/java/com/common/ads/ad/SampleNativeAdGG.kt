/*
 * A FrameLayout that loads one Google native ad into a layout the caller chooses. load picks a
 * Position with Ad.selectAd, ggAd inflates the given layout and starts an AdLoader, and
 * setGGNativeAd binds the delivered ad to the views in that layout. It matches NativeView except
 * that it records no statistics, draws no rating stars and does not check Position.adv.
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

/**
 * 加载自定义样式原生广告
 */
class SampleNativeAdGG @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * The same tag string as NativeView, so logs from both views share one filter.
         */
        private const val TAG = "NativeView"
    }

    private var ggNativeAd: NativeAd? = null

    var isLoading = false
    var isUsed = false

    @SuppressLint("InflateParams")
    private fun ggAd(pos_code: String, layoutResid: Int) {
        removeAllViews()
        // The layout must contain native_ad_view and background at least. A missing background
        // throws in setGGNativeAd; the other ids may be absent.
        LayoutInflater.from(context).inflate(layoutResid, this)

        val builder = AdLoader.Builder(context, pos_code)
        builder.forNativeAd { nativeAd: NativeAd ->
            if ((context as Activity).isDestroyed) {
                nativeAd.a()
                return@forNativeAd
            }
            // Kept so destroy() can hand it to a() later; an ad from an earlier load is destroyed
            // now, as it is replaced.
            ggNativeAd?.a()
            ggNativeAd = nativeAd
            show()
            setGGNativeAd(nativeAd)
        }
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {

            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                Log.d(TAG, "加1载原生广告onAdFailedToLoad: " + loadAdError?.b)
            }

            // Clicks are not recorded here.
            override fun onAdClicked() {
            }

            override fun onAdOpened() {
            }

            override fun onAdLoaded() {
                Log.d(TAG, "onAdLoaded: 加载原生广告:")
                show()
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun load(list: MutableList<Position>?, layoutResid: Int) {
        // Returns quietly on a null or empty list; selectAd can still return null, which is
        // checked below.
        if (list == null || list.size == 0) return
        val position = Ad.selectAd(list)
        // Whatever adv the chosen position has, its pos_id is passed to the Google AdLoader.
        if (position != null)
            ggAd(position.pos_id, layoutResid)
    }

    /*******
     * 设置Google广告
     **********/
    @SuppressLint("SetTextI18n")
    private fun setGGNativeAd(unifiedNativeAd: NativeAd?) {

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
        // Forwards background clicks to the call-to-action, so the whole view is clickable. This
        // lookup is force-unwrapped and throws if the layout has no background.
        findViewById<View>(R.id.background)!!.setOnClickListener {
            registerAdView?.performClick()///需要设置为点击一个可点击的View
        }

        //处理一些不必要的异常抛出
        try {
            // Only the media view assignment is guarded; failures in the lines above are not
            // caught.
            val mediaView = findViewById<MediaView?>(R.id.media_view)
            nativeAdView?.mediaView = mediaView
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Registers the ad after the call-to-action and media views have been set.
        nativeAdView?.setNativeAd(unifiedNativeAd)
    }

    /**
     * Private, so only the load callbacks make the view VISIBLE.
     */
    private fun show() {
        this.visibility = View.VISIBLE
    }
    /**
     * Acts only on the ad last delivered; the inflated layout stays in place.
     */
    fun destroy() {
        ggNativeAd?.a()
    }
}
