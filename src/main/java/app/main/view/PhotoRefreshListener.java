/*
 * Handles pull-to-refresh for WallpaperFragment. It resets pageNum to 0, empties dataList, tells
 * the wallpaper adapter that its data changed if one exists yet, then calls loadData again from
 * the first page.
 */
package app.main.view;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PhotoRefreshListener implements OnRefreshListener {
    public final WallpaperFragment owner;

    public PhotoRefreshListener(WallpaperFragment wallpaperFragment) {
        this.owner = wallpaperFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        WallpaperFragment fragment = owner;
        fragment.pageNum = 0;
        fragment.dataList.clear();
        // The adapter is notified right after the clear so the RecyclerView does not keep rows for
        // items that are gone. The null check covers the case where the adapter has not been
        // created yet.
        RecyclerView.Adapter dataAdapter = fragment.wallpaperAdapter;
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        fragment.loadData();
    }
}
