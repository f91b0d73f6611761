/*
 * Base for ads a subclass loads and shows on an Activity; holds one AdCallback, null until set,
 * and reports availability as true unless overridden.
 */
package com.common.ads.ad;

import android.app.Activity;

public abstract class BaseOpenAd {
    private AdCallback adListener;

    public AdCallback getAdListener() {
        return this.adListener;
    }

    public boolean isAvailable() {
        return true;
    }

    public abstract void loadAd();

    public void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }

    public abstract void show(Activity activity);
}
