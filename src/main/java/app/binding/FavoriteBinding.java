/*
 * Inflates the favorites screen and gathers its views into a binding: a back button, the
 * ll_no_goods LinearLayout, a SampleNativeAdGG view and a RecyclerView, beside the
 * ConstraintLayout root. inflate checks six ids in turn and throws a NullPointerException naming
 * the first one missing, so a binding built by inflate never holds a null view. Callers reach the
 * views through the public final fields and display getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ads.ad.SampleNativeAdGG;
import com.brarora.chargingshow.R;

public final class FavoriteBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final LinearLayout llNoGoods;
    public final SampleNativeAdGG nativeAd;
    public final RecyclerView recyclerView;

    /**
     * Stores imgBack, llNoGoods, nativeAd and recyclerView; reach other views through getRoot.
     */
    public FavoriteBinding(ConstraintLayout rootView, ImageView imageView3, ImageView imgBack,
            LinearLayout linearLayout, LinearLayout llNoGoods, SampleNativeAdGG nativeAd, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llNoGoods = llNoGoods;
        this.nativeAd = nativeAd;
        this.recyclerView = recyclerView;
    }

    public static FavoriteBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_favorite, null, false);
        int id;
        int viewId;

        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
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

            id = R.id.ll_no_goods;
            LinearLayout llNoGoods = rootView.findViewById(id);
            if (llNoGoods == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.native_ad;
            // findViewById is generic, so if the view at native_ad is not a SampleNativeAdGG, the
            // assignment throws ClassCastException instead of yielding null.
            SampleNativeAdGG nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                viewId = id;
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException if the layout's top
            // element is another type.
            return new FavoriteBinding((ConstraintLayout) rootView,
                    imageView3, imgBack, linearLayout, llNoGoods, nativeAd, recyclerView);
        }

        // viewId is always assigned before this line, because every path here comes from a break
        // that set it just before.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
