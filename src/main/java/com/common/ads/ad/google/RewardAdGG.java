/*
 * Loads and shows a Google rewarded ad for one placement, reporting progress to an AdCallback and
 * to a statistics counter. loadAd allows one request at a time and none while an ad is held. It
 * creates the SDK's internal loader itself and hands it the request and the callback. The load
 * callback clears isLoading, stores the ad and notifies the listener, and a remote failure is
 * routed into the same failure path. show takes the stored ad out of the field before presenting
 * it, so each ad is shown once and loadAd can fetch the next.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseRewardAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbdo;
import com.google.android.gms.internal.ads.zzbhn;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcdc;
import com.google.android.gms.internal.ads.zzcdg;
import com.google.android.gms.internal.ads.zzcgs;

public final class RewardAdGG extends BaseRewardAd {

    private final Activity context;
    private final String adId;
    private final StatisticListener counter;

    /**
     * Built once in the constructor and reused for each request. setAdRequest changes it for later
     * loads only.
     */
    private AdRequest adRequest;

    private boolean isLoading;

    private RewardedAd loadedAd;


    public RewardAdGG(Activity context, String adId, String placementId) {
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
        return loadedAd != null;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void loadAd() {
        // Neither early return produces a callback, so a caller must already be listening for the
        // pending or earlier onAdLoaded.
        if (isLoading()) {
            return;
        }
        if (isLoaded()) {
            return;
        }
        this.isLoading = true;
        this.counter.onRequest();
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.d("google广告加载","onAdLoaded: ");
                getCounter().onLoad();
                // isLoading is cleared and the ad stored before the listener runs, so isLoaded is
                // already true inside onAdLoaded.
                isLoading = false;
                loadedAd = ad;
                AdCallback adCallback = getAdListener();
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The null checks are needed because the catch block below calls this method with
                // null. In that case the listener gets an AdException built from null.
                Log.d("google广告加载", "失败 " + (loadAdError == null ? null : loadAdError.b));
                isLoading = false;
                AdCallback adCallback = getAdListener();
                if (adCallback != null) {
                    adCallback.onAdFailedToLoad(new AdException(loadAdError == null ? null : loadAdError.b));
                }
            }
        };
        Preconditions.j(this.context, "Context cannot be null.");
        Preconditions.j(this.adId, "AdUnitId cannot be null.");
        Preconditions.j(this.adRequest, "AdRequest cannot be null.");
        Preconditions.j(loadCallback, "LoadCallback cannot be null.");
        // Creates the rewarded ad loader and starts the request
        zzcdc loader = new zzcdc(this.context, this.adId);
        zzbhn requestParcel = this.adRequest.a();
        try {
            zzcct rewardedAd = loader.a;
            if (rewardedAd != null) {
                rewardedAd.k3(zzbdo.a.a(loader.b, requestParcel), new zzcdg(loadCallback, loader));
            }
        } catch (RemoteException e) {
            // A remote failure is reported as a failed load, which also clears isLoading.
            zzcgs.G4("#007 Could not call remote method.", e);
            loadCallback.onAdFailedToLoad(null);
        }
    }

    public final void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public void show() {

        if(loadedAd!=null){
            RewardedAd ad = this.loadedAd;
            // Clearing the field before attaching callbacks makes isLoaded false at once. A
            // listener that calls loadAd from onAdClosed therefore starts a new request instead of
            // returning early.
            this.loadedAd = null;

            // A failed show and a dismissal both report onAdClosed. Only a shown ad is counted.
            ad.a(new FullScreenContentCallback(){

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
            ad.b(getContext(),null);
        }
    }
}
