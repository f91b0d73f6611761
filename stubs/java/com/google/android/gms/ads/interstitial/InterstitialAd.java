// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.StandInAds;

/** An interstitial ad: a() loads one, b() sets the full-screen callback, d() shows it. */
public abstract class InterstitialAd {

    /** Loads for a non-empty unit id; an empty one fails with a LoadAdError (posted on the main looper). */
    public static void a(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Unlike the real SDK, nothing is fetched over the network; any unit id that passes
        // isValid loads.
        StandInAds.post(() -> {
            if (!StandInAds.isValid(adUnitId)) {
                callback.onAdFailedToLoad(StandInAds.invalidUnitError());
                return;
            }
            callback.onAdLoaded(new InterstitialAd() {
                private FullScreenContentCallback fullScreenContentCallback;

                @Override
                public void b(FullScreenContentCallback callback) {
                    this.fullScreenContentCallback = callback;
                }

                @Override
                public void d(Activity activity) {
                    StandInAds.present(adUnitId, fullScreenContentCallback, null);
                }
            });
        });
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void d(Activity activity);
}
