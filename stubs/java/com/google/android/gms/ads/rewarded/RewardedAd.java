// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A rewarded ad: a() sets the full-screen callback, b() shows it (the reward is earned first). */
public abstract class RewardedAd {
    public abstract void a(FullScreenContentCallback callback);

    public abstract void b(Activity activity, OnUserEarnedRewardListener listener);
}
