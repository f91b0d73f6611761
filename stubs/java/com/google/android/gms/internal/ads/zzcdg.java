// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Hands a rewarded ad load's result to its RewardedAdLoadCallback. */
public final class zzcdg {
    private final RewardedAdLoadCallback callback;
    private final zzcdc ad;

    public zzcdg(RewardedAdLoadCallback callback, zzcdc ad) {
        this.callback = callback;
        this.ad = ad;
    }

    void a() {
        callback.onAdLoaded(ad);
    }

    void b(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
