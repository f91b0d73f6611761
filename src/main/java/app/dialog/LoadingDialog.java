/*
 * Builds a dialog that shows a looping loading animation with a text label. The constructor
 * adjusts the window, skipping each step when there is no window. It inflates loading_layout,
 * keeps the tv_loading label in loadingText, loads the loading animation from the assets into the
 * layout's Lottie view, sets it repeating, starts it, and sets the view as the content with the
 * given layout params.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarora.chargingshow.R;

public final class LoadingDialog extends Dialog {
    /**
     * Set once in the constructor from the inflated layout; it is the only child view the class
     * exposes through a field, so other code can reach the label through it.
     */
    public TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
        View view;

        Window window = getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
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
        view = LayoutInflater.from(context).inflate(R.layout.loading_layout , null);
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.animation);
        this.loadingText = (TextView) view.findViewById(R.id.tv_loading);

        // With the path "loading", the helper points Lottie at loading/images and loads
        // loading/data.json.
        setAnimationFromAssets(animationView, "loading");
        animationView.setRepeatCount(-1);
        animationView.setRepeatMode(1);
        animationView.playAnimation();
        setContentView(view, new ViewGroup.LayoutParams(-2, -2));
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
