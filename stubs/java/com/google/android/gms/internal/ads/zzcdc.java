// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** A rewarded ad of one unit (the inlined RewardedAd.load): a = its manager, b = context. */
public final class zzcdc extends RewardedAd {
    public final zzcct a;
    public final Context b;
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    public zzcdc(Context context, String adUnitId) {
        this.a = new zzcct(adUnitId);
        this.b = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    @Override
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        // The activity is ignored here; the SDK shows the ad over it.
        StandInAds.present(adUnitId, fullScreenContentCallback, listener == null ? null : () -> listener.onUserEarnedReward(new RewardItem() { }));
    }
}
