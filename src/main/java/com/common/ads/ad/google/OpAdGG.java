/*
 * Loads and shows a Google app open ad, reporting to an AdCallback and to a per-placement counter.
 * A loaded ad counts as available for four hours after its load time. loadAd reuses an available
 * ad by reporting onAdLoaded at once; otherwise it builds a fresh request and passes the load
 * callback to the SDK's internal loader classes directly. The load callback records the ad and its
 * timestamp, which isAvailable later checks. show hands the ad to the activity it is given and
 * clears the field, so each loaded ad is shown at most once.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import c.j.b.c.e.a.z8;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.StatisticListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaxn;
import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzbdp;
import com.google.android.gms.internal.ads.zzbdv;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbev;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzcgs;

import java.util.Objects;

public final class OpAdGG extends BaseOpenAd {

    private final Activity context;
    private final String adId;
    private final StatisticListener counter;
    private AppOpenAd appOpenAd;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until then, which does not
     * matter because isAvailable also requires appOpenAd to be set.
     */
    private long loadTime;

    public OpAdGG(Activity context, String adId, String placementId) {
        super();
        this.context = context;
        this.adId = adId;
        this.counter = Counter.INSTANCE.create(placementId,Counter.Google);
    }

    /**
     * Compares elapsed milliseconds with hours times 3,600,000. For 4 hours the limit is
     * 14,400,000 ms, so an ad loaded at time T counts as fresh until T plus 14,399,999 ms. The
     * product is computed as a long because hours is long.
     */
    private final boolean wasLoadTimeLessThanNHoursAgo(long hours) {
        return System.currentTimeMillis() - loadTime < hours * 3600000;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final AppOpenAd getAppOpenAd() {
        return this.appOpenAd;
    }

    public final Activity getContext() {
        return this.context;
    }

    public final StatisticListener getCounter() {
        return this.counter;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    @Override
    public boolean isAvailable() {
        // Both checks matter. A cleared ad fails the null test even if loadTime is recent, and a
        // held ad older than four hours is treated as absent, so loadAd requests a replacement
        // that overwrites it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    @Override
    public void loadAd() {
        // An available ad is reported as loaded at once without touching the counter, so a caller
        // gets onAdLoaded straight away in that case.
        if (isAvailable()) {
            AdCallback adCallback = getAdListener();
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
            return;
        }
        counter.onRequest();
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                getCounter().onLoad();
                // The ad and its timestamp are set before the listener runs, so isAvailable is
                // already true inside onAdLoaded.
                setAppOpenAd(appOpenAd);
                setLoadTime(System.currentTimeMillis());
                AdCallback adCallback = getAdListener();
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure is logged and passed on but not counted. Any ad held from an earlier
                // load is left unchanged.
                Log.d("error", "onAppOpenAdFailedToLoad: code:" + loadAdError.a + " msg:" + loadAdError.b);
                AdCallback adCallback = getAdListener();
                if (adCallback != null) {
                    adCallback.onAdFailedToLoad(new AdException(loadAdError.b));
                }
            }
        };
        // A new request is built for every load rather than kept in a field.
        AdRequest request = new AdRequest(new AdRequest.Builder());
        Preconditions.j(context, "Context cannot be null.");
        Preconditions.j(adId, "adUnitId cannot be null.");
        Preconditions.j(request, "AdRequest cannot be null.");
        // Creates the app open ad manager through the SDK client and starts the request
        zzaya loader = new zzaya(context, adId, request.a(), 1, appOpenAdLoadCallback);
        try {
            zzbdp adSize = zzbdp.zzd();
            zzbet clientFactory = zzbev.a.c;
            Context loaderContext = loader.b;
            String loaderAdId = loader.c;
            zzbve adapterCreator = loader.g;
            Objects.requireNonNull(clientFactory);
            loader.a = (zzbfr) new z8(clientFactory, loaderContext, adSize, loaderAdId, adapterCreator).d(loaderContext, false);
            zzbdv appOpenListener = new zzbdv(loader.e);
            zzbfr adManager = loader.a;
            if (adManager != null) {
                adManager.n1(appOpenListener);
                loader.a.M0(new zzaxn(loader.f, loader.c));
                loader.a.D(loader.h.a(loader.b, loader.d));
            }
        } catch (RemoteException e) {
            // A RemoteException is only logged here. Unlike a load failure, it does not reach the
            // listener.
            zzcgs.G4("#007 Could not call remote method.", e);
        }
    }

    public final void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public void show(Activity activity) {
        // Cleared right after showing; the ad is single use, so isAvailable turns false and
        // loadAd requests a new one.
        if(appOpenAd!=null){
            // A failed show and a dismissal both report onAdClosed. Only a successful show is
            // counted.
            appOpenAd.a(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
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
            // Uses the activity passed to show, not the one given to the constructor.
            appOpenAd.b(activity);
            appOpenAd = null;
        }
    }
}
