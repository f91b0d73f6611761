/*
 * Wraps a Google Mobile Ads interstitial behind BaseInterAd. loadAd starts at most one request at
 * a time. The load callback stores the ad and notifies the AdCallback. show hands the stored ad to
 * the SDK once and then drops it. The isLoading flag and the interstitialAd field together hold
 * the state, so a new request can start only after a failure or after show has cleared the ad. A
 * per-placement counter records each request, each successful load and each actual show.
 */
package com.common.ads.ad.google;

import android.app.Activity;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterAdGG extends BaseInterAd {


    private final Activity context;
    private final String adId;
    /**
     * Created per placement with the Google tag. This class calls onRequest, onLoad and onShow on
     * it, but never reports a load failure to it.
     */
    private final StatisticListener counter;

    /**
     * Built once in the constructor and reused by every loadAd call. setAdRequest replaces it for
     * later requests only.
     */
    private AdRequest adRequest;

    private boolean isLoading;

    private InterstitialAd interstitialAd;


    public InterAdGG(Activity context, String adId, String placementId) {
        super();
        this.context = context;
        this.adId = adId;
        this.counter = Counter.INSTANCE.create(placementId,Counter.Google);

        adRequest = new AdRequest(new AdRequest.Builder());
    }

    public final String getAdId() {
        return this.adId;
    }

    public final AdRequest getAdRequest() {
        return this.adRequest;
    }

    public final Activity getContext() {
        return this.context;
    }

    public final StatisticListener getCounter() {
        return this.counter;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadAd() {
        // Returns without any callback while a request is in flight or an ad is held, so a caller
        // must already be listening for the pending or earlier onAdLoaded.
        if (isLoading()|| isLoaded()) {
            return;
        }
        isLoading = true;
        counter.onRequest();
        InterstitialAd.a(context, adId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                getCounter().onLoad();
                // isLoading is cleared and the ad stored before the listener runs, so isLoaded is
                // already true inside onAdLoaded.
                isLoading = false;
                interstitialAd = ad;
                AdCallback adCallback = getAdListener();
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // isLoading is cleared before notifying, so a listener that calls loadAd from
                // onAdFailedToLoad starts a new request instead of being ignored.
                isLoading = false;
                AdCallback adCallback = getAdListener();
                if (adCallback != null) {
                    adCallback.onAdFailedToLoad(new AdException(loadAdError == null ? null : loadAdError.b));
                }
            }
        });
    }

    public final void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void show() {
        if(interstitialAd!=null){
            // A failed show and a dismissal both end in onAdClosed, so the listener sees the same
            // event either way. Only a successful show reaches the counter.
            interstitialAd.b(new FullScreenContentCallback(){

                @Override
                public void onAdFailedToShowFullScreenContent(AdError p0) {
                    AdCallback adCallback = getAdListener();
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AdCallback adCallback = getAdListener();
                    if (adCallback != null) {
                        adCallback.onAdClosed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    getCounter().onShow();
                }

            });
            interstitialAd.d(getContext());
            // Dropping the reference makes isLoaded false, which lets the next loadAd request a
            // fresh ad. With no stored ad, show does nothing.
            interstitialAd = null;
        }
    }
}
