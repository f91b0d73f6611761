/*
 * Binds the wallpaper header layout, a LinearLayout root with a Banner and a RecyclerView called
 * rv_type. inflate() inflates it without a parent and hands it to bind(). bind() fetches banner
 * and then rv_type, and throws naming whichever lookup first returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;
import com.youth.banner.Banner;

public final class WallpaperHeadBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Banner banner;
    public final RecyclerView rvType;

    public WallpaperHeadBinding(LinearLayout linearLayout, Banner banner, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.banner = banner;
        this.rvType = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static WallpaperHeadBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.layout_wallpaper_head, null, false));
    }

    /**
     * If both views are missing, only banner is reported, because the failed check on it skips the
     * rv_type lookup.
     */
    public static WallpaperHeadBinding bind(View view) {
        int i = R.id.banner;
        Banner banner = (Banner) view.findViewById(R.id.banner);
        if (banner != null) {
            i = R.id.rv_type;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_type);
            if (recyclerView != null) {
                return new WallpaperHeadBinding((LinearLayout) view, banner, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
