/*
 * Inflates the about-screen layout and hands back typed references to its views. inflate looks up
 * each required id in a fixed order. The first missing id stops the lookups and becomes a
 * NullPointerException naming that resource. Otherwise the root, cast to LinearLayout, and the
 * found views go to the constructor, and getRoot returns that same root for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarora.chargingshow.R;

public final class AboutBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgBack;
    public final TextView tvVersion;

    public AboutBinding(LinearLayout rootView, ImageView imgBack, LinearLayout linearLayout, TextView tvVersion) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvVersion = tvVersion;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // With no parent and false, the root comes back detached, so the caller must attach it,
        // for example as an activity's content view.
        View rootView = inflater.inflate(R.layout.activity_about, null, false);
        int id;
        int viewId;

        missingId: {
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                viewId = id;
                break missingId;
            }

            return new AboutBinding((LinearLayout) rootView, imgBack, linearLayout, tvVersion);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
