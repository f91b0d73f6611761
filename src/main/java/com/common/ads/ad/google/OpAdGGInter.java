/*
 * Adapts an interstitial to the open-ad interface. Loading, availability, showing and the listener
 * are all delegated to one inner InterAdGG, so the listener is stored there. Availability is
 * simply isLoaded, without OpAdGG's four-hour limit.
 */
package com.common.ads.ad.google;

import android.app.Activity;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.BaseOpenAd;

public final class OpAdGGInter extends BaseOpenAd {
    private final Activity context;
    private final String adId;

    private final InterAdGG interAd;

    public OpAdGGInter(Activity activity, String adId, String placementId) {
        super();
        this.context = activity;
        this.adId = adId;
        interAd = new InterAdGG(activity, adId, placementId);
    }

    public final String getAdId() {
        return this.adId;
    }

    @Override
    public AdCallback getAdListener() {
        return interAd.getAdListener();
    }

    public final Activity getContext() {
        return this.context;
    }

    @Override
    public boolean isAvailable() {
        return this.interAd.isLoaded();
    }

    @Override
    public void loadAd() {
        this.interAd.loadAd();
    }

    @Override
    public void setAdListener(AdCallback adCallback) {
        this.interAd.setAdListener(adCallback);
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is ignored; the inner ad uses the activity given to the
        // constructor.
        interAd.show();
    }


}
