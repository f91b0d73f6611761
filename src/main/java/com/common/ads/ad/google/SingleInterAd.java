/*
 * Keeps one app-wide interstitial in static fields. initAd picks a position from the Ad
 * configuration and starts a request whose result is stored. showAd presents the stored ad and
 * immediately starts loading the next one. Unlike InterAdGG, it reports to no listener and no
 * counter.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.common.ads.Position;
import com.common.ads.ad.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SingleInterAd {

    public static final SingleInterAd INSTANCE = new SingleInterAd();

    private SingleInterAd() {
    }

    static boolean isLoading;
    static InterstitialAd mInterstitialAd;
    /**
     * A single request shared by every initAd call.
     */
    private static AdRequest adRequest = new AdRequest(new AdRequest.Builder());

    public static void initAd(Context context) {
        Position ggInterAd = Ad.INSTANCE.selectAd(Ad.INSTANCE.getInterAdClick());
        // Without a selected position no request is made, and any stored ad stays as it is.
        if (ggInterAd == null) {
            return;
        }
        isLoading = true;
        InterstitialAd.a(context, ggInterAd.getPos_id(), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failure also clears any ad stored earlier.
                mInterstitialAd = null;
                isLoading = false;
            }
        });
    }

    public static void showAd(Activity activity) {
        // Does nothing unless both an ad and an activity are present.
        if (mInterstitialAd != null && activity != null) {
            InterstitialAd interstitialAd = mInterstitialAd;
            interstitialAd.d(activity);
            // The ad is cleared before reloading, and the reload passes the activity's Application
            // as its context.
            mInterstitialAd = null;
            Application application = activity.getApplication();
            initAd(application);
        }
    }
}
