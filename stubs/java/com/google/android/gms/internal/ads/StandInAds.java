// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.AdapterStatus;

/**
 * What the stand-in's ads share: results are posted on the main looper; a load succeeds for a non-empty unit id
 * and fails with a LoadAdError for an empty one; a shown ad reports shown, then dismissed.
 */
public final class StandInAds {
    public static void post(Runnable runnable) {
        zzcgl.a.post(runnable);
    }

    public static boolean isValid(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    /** Error code 1 is the SDK's "invalid request". */
    public static LoadAdError invalidUnitError() {
        return new LoadAdError(1, "Invalid request: the ad unit id is empty.");
    }

    /** Shows a full-screen ad of a unit: the reward (if any) is earned first, then shown, then dismissed. */
    public static void present(String adUnitId, FullScreenContentCallback callback, Runnable earnReward) {
        post(() -> {
            // Here the reward is earned before the ad is reported shown; the SDK reports shown
            // first and the reward later.
            if (earnReward != null) earnReward.run();
            zzcgs.Y3("Ad shown: " + adUnitId);
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        post(() -> {
            zzcgs.Y3("Ad dismissed: " + adUnitId);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    public static AdapterStatus adapterStatus(String description, int latency) {
        return new AdapterStatus() {
            @Override
            public String a() {
                return description;
            }

            @Override
            public int b() {
                return latency;
            }
        };
    }
}
