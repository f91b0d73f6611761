/*
 * Handles load events for a reward ad. Both outcomes first dismiss the optional loading dialog. A
 * failed load then calls onFinished at once. A successful load shows a confirm dialog tagged
 * "reward", or reuses one already present, and sets its confirm action to show the ad. onFinished
 * next runs when the ad is closed.
 */
package app.util;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ConfirmDialogFragment;
import app.dialog.LoadingDialog;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.google.RewardAdGG;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardAdCallback implements AdCallback {
    public final AppCompatActivity activity;
    public final LoadingDialog loadingDialog;
    public final Function0<Unit> onFinished;
    public final RewardAdGG rewardAd;

    public RewardAdCallback(Function0<Unit> function0, LoadingDialog loadingDialog, AppCompatActivity appCompatActivity, RewardAdGG rewardAdGG) {
        this.onFinished = function0;
        this.loadingDialog = loadingDialog;
        this.activity = appCompatActivity;
        this.rewardAd = rewardAdGG;
    }

    @Override
    public void onAdClosed() {
        this.onFinished.invoke();
    }

    @Override
    public void onAdFailedToLoad(AdException adError) {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.onFinished.invoke();
    }

    @Override
    public void onAdLoaded() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppCompatActivity appCompatActivity = this.activity;
        // A missing or finishing activity cannot host the dialog, so a loaded ad is dropped here
        // and onFinished is not called.
        if (appCompatActivity == null || appCompatActivity.isFinishing()) {
            return;
        }
        RewardShowRunnable showAd = new RewardShowRunnable(this.rewardAd);
        // Looking up the "reward" tag first prevents a second dialog from stacking. onConfirm is
        // set on whichever instance results, including one that was just shown.
        ConfirmDialogFragment fragment = (ConfirmDialogFragment) appCompatActivity.getSupportFragmentManager().findFragmentByTag("reward");
        if (fragment == null) {
            fragment = new ConfirmDialogFragment();
            fragment.show(appCompatActivity.getSupportFragmentManager(), "reward");
        }
        fragment.onConfirm = showAd;
    }
}
