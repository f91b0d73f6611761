/*
 * Binds the agreement layout. inflate finds nine required views by id and checks each for presence
 * in order, then builds a binding whose public fields expose the check box, the privacy and start
 * text views and the ConstraintLayout root. A missing id ends the search at once and is reported
 * by resource name through a NullPointerException. The binding holds no other state, and getRoot
 * gives back the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarora.chargingshow.R;

public final class AgreementBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final TextView tvPrivacy;
    public final TextView tvStart;

    /**
     * Keeps the root, checkBox, tvPrivacy and tvStart as fields; any other view a caller needs
     * must be looked up on the root.
     */
    public AgreementBinding(ConstraintLayout rootView, CheckBox checkBox, ImageView imageView, ImageView imageView2,
            LinearLayout linearLayout2, TextView textView, TextView textView4, TextView textView6, TextView tvPrivacy,
            TextView tvStart) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.tvPrivacy = tvPrivacy;
        this.tvStart = tvStart;
    }

    public static AgreementBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_agreement, null, false);
        int id;
        int viewId;

        // Each failed lookup stores its id in viewId and breaks out of this block, which skips the
        // return and reaches the throw below. If two ids are missing, only the earlier one in this
        // order is reported.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = rootView.findViewById(id);
            if (tvStart == null) {
                viewId = id;
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new AgreementBinding((ConstraintLayout) rootView,
                    checkBox, imageView, imageView2, linearLayout2, textView, textView4, textView6, tvPrivacy, tvStart);
        }

        // getResourceName renders the id as package:type/entry, so the message names the absent
        // view rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
