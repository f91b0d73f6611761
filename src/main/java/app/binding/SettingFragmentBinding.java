/*
 * Binds the settings screen layout, a LinearLayout root holding a native ad view, four text rows
 * and a LinearLayout subscribe row. inflate() inflates fragment_setting without a parent and
 * passes the tree to bind(), which can also be called on a view obtained another way. bind()
 * checks the six children in declaration order and stops at the first missing one, so it returns a
 * binding only when every field can be filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.common.ads.ad.SampleNativeAdGG;
import com.brarora.chargingshow.R;

public final class SettingFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SampleNativeAdGG nativeAd;
    public final TextView tvAbout;
    public final TextView tvFavorites;
    public final TextView tvFeelback;
    public final TextView tvPrivacy;
    /**
     * Despite the tv prefix this is a LinearLayout, so it offers no TextView methods.
     */
    public final LinearLayout tvSubscribe;

    public SettingFragmentBinding(LinearLayout linearLayout, SampleNativeAdGG sampleNativeAdGG, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.nativeAd = sampleNativeAdGG;
        this.tvAbout = textView;
        this.tvFavorites = textView2;
        this.tvFeelback = textView3;
        this.tvPrivacy = textView4;
        this.tvSubscribe = linearLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SettingFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_setting, null, false));
    }

    /**
     * view must be this layout's LinearLayout root because it is cast at construction. A root of
     * another type throws ClassCastException after all six lookups have succeeded.
     */
    public static SettingFragmentBinding bind(View view) {
        int i = R.id.native_ad;
        SampleNativeAdGG sampleNativeAdGG = (SampleNativeAdGG) view.findViewById(R.id.native_ad);
        if (sampleNativeAdGG != null) {
            i = R.id.tv_about;
            TextView textView = (TextView) view.findViewById(R.id.tv_about);
            if (textView != null) {
                i = R.id.tv_favorites;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_favorites);
                if (textView2 != null) {
                    i = R.id.tv_feelback;
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_feelback);
                    if (textView3 != null) {
                        i = R.id.tv_privacy;
                        TextView textView4 = (TextView) view.findViewById(R.id.tv_privacy);
                        if (textView4 != null) {
                            i = R.id.tv_subscribe;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tv_subscribe);
                            if (linearLayout != null) {
                                return new SettingFragmentBinding((LinearLayout) view, sampleNativeAdGG, textView, textView2, textView3, textView4, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last id tried into its resource name; a missing tv_privacy gives a message
        // ending in id/tv_privacy.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
