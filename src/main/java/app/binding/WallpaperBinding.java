/*
 * Binds the wallpaper layout. inflate casts the root to ConstraintLayout, then finds a back
 * button, a LinearLayout, a LottieAnimationView and a ViewPager2 by id. It returns a binding that
 * exposes the back button, the animation view as loading and the pager. An absent id stops the
 * lookups and raises a NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarora.chargingshow.R;

public final class WallpaperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final LottieAnimationView loading;
    public final ViewPager2 viewPager2;

    public WallpaperBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView imgBack,
            LinearLayout linearLayout, LottieAnimationView loading, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.loading = loading;
        this.viewPager2 = viewPager2;
    }

    public static WallpaperBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_wallpaper, null, false);
        // The early cast makes a non-ConstraintLayout root fail with ClassCastException before any
        // id is checked; after it, layout and rootView are the same object.
        ConstraintLayout layout = (ConstraintLayout) rootView;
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

            id = R.id.loading;
            LottieAnimationView loading = rootView.findViewById(id);
            if (loading == null) {
                viewId = id;
                break missingId;
            }

            // view_pager2 is checked last, so finding it means all four lookups have passed.
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                viewId = id;
                break missingId;
            }

            // layout and linearLayout go to the constructor, but only the root, imgBack, loading
            // and viewPager2 are stored.
            return new WallpaperBinding((ConstraintLayout) rootView,
                    layout, imgBack, linearLayout, loading, viewPager2);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
