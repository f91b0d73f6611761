/*
 * Binds the fragment_wallpaper layout, whose FrameLayout root contains a RecyclerView and a
 * SmartRefreshLayout, to typed fields. inflate() creates the tree without attaching it and
 * forwards it to bind(). bind() looks up the two children in order and builds the binding only if
 * both exist; otherwise it throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WallpaperFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView listItemRecycler;
    public final SmartRefreshLayout refreshLayout;

    public WallpaperFragmentBinding(FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = frameLayout;
        this.listItemRecycler = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static WallpaperFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_wallpaper, null, false));
    }

    /**
     * Works on any view tree carrying these ids, not only one from inflate(), but the root must be
     * a FrameLayout for the cast on return to succeed.
     */
    public static WallpaperFragmentBinding bind(View view) {
        int i = R.id.list_item_recycler;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_item_recycler);
        if (recyclerView != null) {
            i = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                return new WallpaperFragmentBinding((FrameLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
