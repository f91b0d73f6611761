/*
 * Binds the activity_feelback layout. inflate resolves editContent, editEmail, a back ImageView, a
 * LinearLayout, a SampleNativeAdGG and the tvCommit TextView, then wraps them with the
 * LinearLayout root. Lookups run in a fixed order, and the first absent id aborts with a
 * NullPointerException carrying its resource name. Every field is public final, so the binding
 * does not change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ads.ad.SampleNativeAdGG;
import com.brarora.chargingshow.R;

public final class FeedbackBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final EditText editContent;
    public final EditText editEmail;
    public final ImageView imgBack;
    public final SampleNativeAdGG nativeAd;
    public final TextView tvCommit;

    /**
     * Fields mirror the arguments except linearLayout, which stays reachable only through the root
     * view.
     */
    public FeedbackBinding(LinearLayout rootView, EditText editContent, EditText editEmail, ImageView imgBack,
            LinearLayout linearLayout, SampleNativeAdGG nativeAd, TextView tvCommit) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.editEmail = editEmail;
        this.imgBack = imgBack;
        this.nativeAd = nativeAd;
        this.tvCommit = tvCommit;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_feelback, null, false);
        int id;
        int viewId;

        // The labeled block lets any failed lookup jump straight past the return. For example, a
        // layout without edit_email stops after the edit_content check succeeds, and tv_commit is
        // never looked up.
        missingId: {
            id = R.id.edit_content;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.edit_email;
            EditText editEmail = rootView.findViewById(id);
            if (editEmail == null) {
                viewId = id;
                break missingId;
            }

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

            id = R.id.native_ad;
            SampleNativeAdGG nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                viewId = id;
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new FeedbackBinding((LinearLayout) rootView,
                    editContent, editEmail, imgBack, linearLayout, nativeAd, tvCommit);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
