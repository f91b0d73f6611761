/*
 * Binds activity_recycler_view: a ViewPager, three LottieAnimationViews, three LinearLayout items
 * and three TextViews under a LinearLayout root. inflate casts the root first, then resolves ten
 * ids in turn, throwing a NullPointerException that names the first id it cannot find. Every found
 * view is passed to the constructor and kept in a public final field. The root is passed twice,
 * once as rootView and once as layout. The item, animation and text fields come in matching sets
 * for main, setting and wallpaper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.brarora.chargingshow.R;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager container;
    public final LottieAnimationView imgMain;
    public final LottieAnimationView imgSetting;
    public final LottieAnimationView imgWallpaper;
    public final LinearLayout itemMain;
    public final LinearLayout itemSetting;
    public final LinearLayout itemWallpaper;
    public final TextView tvMain;
    public final TextView tvSetting;
    public final TextView tvWallpaper;

    /**
     * When built through inflate, layout is the same object as rootView, and only rootView is
     * stored.
     */
    public RecyclerViewBinding(LinearLayout rootView, LinearLayout layout, ViewPager container,
            LottieAnimationView imgMain, LottieAnimationView imgSetting, LottieAnimationView imgWallpaper,
            LinearLayout itemMain, LinearLayout itemSetting, LinearLayout itemWallpaper, TextView tvMain,
            TextView tvSetting, TextView tvWallpaper) {
        this.rootView = rootView;
        this.container = container;
        this.imgMain = imgMain;
        this.imgSetting = imgSetting;
        this.imgWallpaper = imgWallpaper;
        this.itemMain = itemMain;
        this.itemSetting = itemSetting;
        this.itemWallpaper = itemWallpaper;
        this.tvMain = tvMain;
        this.tvSetting = tvSetting;
        this.tvWallpaper = tvWallpaper;
    }

    public static RecyclerViewBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent; the caller attaches the view returned by getRoot.
        View rootView = inflater.inflate(R.layout.activity_recycler_view, null, false);
        // Casting before any lookup means a root of the wrong type fails here with
        // ClassCastException, before any missing-id check runs.
        LinearLayout layout = (LinearLayout) rootView;
        int id;
        int viewId;

        missingId: {
            // This id comes from the com.common.ads library's R class rather than the app's, so
            // the ViewPager must carry an id declared there.
            id = com.common.ads.R.id.container;
            ViewPager container = rootView.findViewById(id);
            if (container == null) {
                viewId = id;
                break missingId;
            }

            // The three animation views are typed LottieAnimationView. A different view class
            // under one of these ids passes the null check but fails the generic cast with
            // ClassCastException.
            id = R.id.img_main;
            LottieAnimationView imgMain = rootView.findViewById(id);
            if (imgMain == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.img_setting;
            LottieAnimationView imgSetting = rootView.findViewById(id);
            if (imgSetting == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.img_wallpaper;
            LottieAnimationView imgWallpaper = rootView.findViewById(id);
            if (imgWallpaper == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.item_main;
            LinearLayout itemMain = rootView.findViewById(id);
            if (itemMain == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.item_setting;
            LinearLayout itemSetting = rootView.findViewById(id);
            if (itemSetting == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.item_wallpaper;
            LinearLayout itemWallpaper = rootView.findViewById(id);
            if (itemWallpaper == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_main;
            TextView tvMain = rootView.findViewById(id);
            if (tvMain == null) {
                viewId = id;
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = rootView.findViewById(id);
            if (tvSetting == null) {
                viewId = id;
                break missingId;
            }

            // tv_wallpaper is the last check, so reaching the return means all ten ids were found.
            id = R.id.tv_wallpaper;
            TextView tvWallpaper = rootView.findViewById(id);
            if (tvWallpaper == null) {
                viewId = id;
                break missingId;
            }

            // This second cast succeeds because the same object already passed the cast into
            // layout.
            return new RecyclerViewBinding((LinearLayout) rootView,
                    layout, container, imgMain, imgSetting, imgWallpaper, itemMain, itemSetting,
                    itemWallpaper, tvMain, tvSetting, tvWallpaper);
        }

        // For example, if item_setting is missing, viewId holds R.id.item_setting and the message
        // ends with its resource name in package:id/item_setting form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
