/*
 * Shows a dialog built from CompletedSettingBinding that holds a native ad and a close control.
 * The constructor adjusts the window, skipping each step when there is no window, and sets the
 * binding root as the content. It then creates a NativeView, loads the ad from
 * Ad.INSTANCE.getNativeSettingSuccessAd() into it, and adds it to the binding's nativeAd
 * container. Every call to dismiss(), including the one from imgClose, destroys the NativeView
 * before the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.binding.CompletedSettingBinding;

import com.common.ads.ad.Ad;
import com.common.ads.ad.NativeView;

public final class NativeAdDialog extends Dialog {
    public CompletedSettingBinding binding;
    /**
     * Kept so dismiss() can destroy the ad view; it is assigned only after load() has been called
     * on it.
     */
    public NativeView nativeView;

    public static void onCloseClick(NativeAdDialog nativeAdDialog, View view) {
        nativeAdDialog.dismiss();
    }

    public NativeAdDialog(Context context) {
        super(context);
        CompletedSettingBinding inflated;

        Window window = getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
        }
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = -1;
        }
        WindowManager.LayoutParams attributes2 = window == null ? null : window.getAttributes();
        if (attributes2 != null) {
            attributes2.gravity = 80;
        }
        View decorView2 = window == null ? null : window.getDecorView();
        if (decorView2 != null) {
            decorView2.setBackgroundColor(0);
        }
        inflated = CompletedSettingBinding.inflate(getLayoutInflater());
        this.binding = inflated;

        ViewGroup.LayoutParams layoutParams;
        layoutParams = new ViewGroup.LayoutParams(-1, -2);
        setContentView(this.binding.rootView, layoutParams);
        NativeView nativeView = new NativeView(context);
        nativeView.load(Ad.INSTANCE.getNativeSettingSuccessAd(), false);
        this.nativeView = nativeView;
        this.binding.nativeAd.addView(nativeView);
        this.binding.imgClose.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void dismiss() {
        // Destroys the NativeView first and then runs the normal dismissal, so the ad view is
        // released each time the dialog is dismissed.
        NativeView nativeView = this.nativeView;
        if (nativeView != null) {
            nativeView.destroy();
        }
        super.dismiss();
    }
}
