package com.common.ads.ad;

/**
 * Base for rewarded ads of one network; the listener hears load, failure and close.
 */
public abstract class BaseRewardAd {
    private AdCallback adListener;

    public AdCallback getAdListener() {
        return this.adListener;
    }

    public void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public abstract void show();
}
