/*
 * Inflates the completed-setting dialog layout and exposes its img_close ImageView and its
 * native_ad FrameLayout, both required. A missing one raises a NullPointerException naming its id,
 * and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarora.chargingshow.R;

public final class CompletedSettingBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgClose;
    public final FrameLayout nativeAd;

    public CompletedSettingBinding(LinearLayout rootView, ImageView imgClose, FrameLayout nativeAd) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.nativeAd = nativeAd;
    }

    public static CompletedSettingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, the root is returned unattached, and the caller is responsible
        // for attaching it.
        View rootView = inflater.inflate(R.layout.dialog_completed_setting, null, false);
        int id;
        int viewId;

        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.native_ad;
            FrameLayout nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                viewId = id;
                break missingId;
            }

            // imgClose is checked before nativeAd, so if both are missing the message names
            // img_close.
            return new CompletedSettingBinding((LinearLayout) rootView,
                    imgClose, nativeAd);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
