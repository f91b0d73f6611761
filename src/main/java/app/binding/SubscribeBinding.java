/*
 * Binds the subscription screen layout, finding a back button, a LinearLayout, two TextViews and a
 * SampleCoverVideo view inside a ConstraintLayout root. The five ids are checked in order, and the
 * first absent one is reported through a NullPointerException with its resource name. The binding
 * keeps the root, imgBack, tvSubscribe and videoView for callers, and getRoot returns the root for
 * display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarora.chargingshow.R;
import com.brarora.chargingshow.widget.SampleCoverVideo;

public final class SubscribeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final TextView tvSubscribe;
    public final SampleCoverVideo videoView;

    /**
     * linearLayout3 and textView5 are checked by inflate but not stored; reach them through the
     * root if needed.
     */
    public SubscribeBinding(ConstraintLayout rootView, ImageView imgBack, LinearLayout linearLayout3,
            TextView textView5, TextView tvSubscribe, SampleCoverVideo videoView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvSubscribe = tvSubscribe;
        this.videoView = videoView;
    }

    public static SubscribeBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_subscribe, null, false);
        int id;
        int viewId;

        missingId: {
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_subscribe;
            TextView tvSubscribe = rootView.findViewById(id);
            if (tvSubscribe == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.video_view;
            // SampleCoverVideo is a class in the app's widget package; findViewById casts to it,
            // so a different view class at video_view throws ClassCastException.
            SampleCoverVideo videoView = rootView.findViewById(id);
            if (videoView == null) {
                viewId = id;
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new SubscribeBinding((ConstraintLayout) rootView,
                    imgBack, linearLayout3, textView5, tvSubscribe, videoView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
