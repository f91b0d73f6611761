/*
 * Abstract base for native ads: subclasses implement load and show into a ViewGroup, while the
 * base holds one replaceable AdCallback listener.
 */
package com.common.ads.ad.base;

import android.view.ViewGroup;

import com.common.ads.ad.AdCallback;

abstract public class BaseNativeAd {
    private AdCallback adListener;

    public abstract void load();
    public abstract void show(ViewGroup viewGroup);

    public final AdCallback getAdListener() {
        return adListener;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
