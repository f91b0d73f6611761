package com.common.ads.ad

/**
 * Counts of the Google native ads shown by NativeView, kept in Counter with the other ad counts.
 */
object StatisticAd {
    /**
     * Created on first use, so Counter.create runs only when a native ad is first counted.
     */
    private val ggNative by lazy { Counter.create("native", Counter.Google) }

    fun ggNativeRequest() = ggNative.onRequest()

    fun ggNativeShow() = ggNative.onShow()

    fun ggNativeClick() = ggNative.onClick()
}
