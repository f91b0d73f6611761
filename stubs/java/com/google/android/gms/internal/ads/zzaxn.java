// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Hands an app open ad load's result to its AppOpenAdLoadCallback. */
public final class zzaxn {
    private final AppOpenAd.AppOpenAdLoadCallback callback;
    public zzaxn(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    void a(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }

    void b(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
