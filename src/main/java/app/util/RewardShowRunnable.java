/*
 * Wraps a reward ad in a Runnable whose run() verifies the ad is non-null and then shows it;
 * RewardAdCallback sets it as the confirm dialog's action.
 */
package app.util;

import com.common.ads.ad.google.RewardAdGG;

import kotlin.jvm.internal.Intrinsics;

public final class RewardShowRunnable implements Runnable {
    public final RewardAdGG rewardAd;

    public RewardShowRunnable(RewardAdGG rewardAdGG) {
        this.rewardAd = rewardAdGG;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.rewardAd, "$rewardAd");
        this.rewardAd.show();
    }
}
