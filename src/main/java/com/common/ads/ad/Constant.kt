package com.common.ads.ad

/**
 * Google's published sample ad unit ids (app open, interstitial, rewarded, native).
 */
object Constant {
    /**
     * Built once on first use of Constant. listOf gives a read-only list.
     */
    val testAdList = listOf(
        "ca-app-pub-3940256099942544/9257395921",
        "ca-app-pub-3940256099942544/1033173712",
        "ca-app-pub-3940256099942544/8691691433",
        "ca-app-pub-3940256099942544/5224354917",
        "ca-app-pub-3940256099942544/2247696110",
        "ca-app-pub-3940256099942544/1044960115"
    )
}
