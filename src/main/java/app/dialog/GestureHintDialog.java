/*
 * Shows a small, looping gesture animation in a dialog that closes when tapped. The constructor
 * first adjusts the window's padding, width, gravity and background colour, skipping each step
 * when there is no window. It then inflates layout_gesture_hint, loads the gesture animation from
 * the assets into the layout's Lottie view, sets it repeating, starts it, and sets the inflated
 * view as the content.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.brarora.chargingshow.R;

public final class GestureHintDialog extends Dialog {

    /**
     * Accepts any Dialog, not only this class, and only dismisses it.
     */
    public static void onHintClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public GestureHintDialog(Context context) {
        super(context);
        View view;

        Window window = getWindow();
        // Each window lookup yields null when getWindow() returns no window, so in that case the
        // setup below does nothing.
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            decorView.setPadding(0, 0 , 0, 0);
        }

        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = -2;
        }
        WindowManager.LayoutParams attributes2 = window == null ? null : window.getAttributes();
        if (attributes2 != null) {
            attributes2.gravity = 17;
        }
        View decorView2 = window == null ? null : window.getDecorView();
        if (decorView2 != null) {
            decorView2.setBackgroundColor(0);
        }
        view = LayoutInflater.from(context).inflate(R.layout.layout_gesture_hint, null);
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.animation);

        // With the path "gesture", this points Lottie at gesture/images and loads
        // gesture/data.json before playback starts.
        setAnimationFromAssets(animationView, "gesture");
        animationView.setRepeatCount(-1);
        animationView.setRepeatMode(1);
        animationView.playAnimation();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        // The listener is on the inflated root, so a tap anywhere on the hint content dismisses
        // the dialog.
        view.setOnClickListener(new GestureHintClickListener(this));
        setContentView(view, layoutParams);
    }

    // Uses "<path>/data.json" from the assets, with its images in "<path>/images".
    static void setAnimationFromAssets(LottieAnimationView animationView, String path) {
        String name;
        name = path + "/images";
        animationView.setImageAssetsFolder(name);
        name = path + "/data.json";
        animationView.setAnimation(name);
    }
}
