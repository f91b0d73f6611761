package com.common.ads.ad;

/**
 * Base for rewarded ads of one network: loaded, shown and heard like an interstitial.
 */
public abstract class BaseRewardAd extends BaseInterAd {
}
