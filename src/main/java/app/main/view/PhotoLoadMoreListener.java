/*
 * Handles the refresh layout's load-more gesture for WallpaperFragment by advancing pageNum by one
 * and calling loadData. Unlike the refresh and type listeners, it leaves dataList as it is.
 */
package app.main.view;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class PhotoLoadMoreListener implements OnLoadMoreListener {
    public final WallpaperFragment owner;

    public PhotoLoadMoreListener(WallpaperFragment wallpaperFragment) {
        this.owner = wallpaperFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        WallpaperFragment fragment = owner;
        // pageNum is raised before loadData runs, so loadData already sees the next page, for
        // example 0 becomes 1.
        fragment.pageNum++;
        fragment.loadData();
    }
}
