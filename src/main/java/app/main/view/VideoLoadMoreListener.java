/*
 * Load-more handler for HomeFragment's video list. It raises pageNum by one and calls loadData
 * without clearing dataList, so items from earlier pages stay in the list.
 */
package app.main.view;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class VideoLoadMoreListener implements OnLoadMoreListener {
    public final HomeFragment owner;

    public VideoLoadMoreListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        HomeFragment fragment = owner;
        fragment.pageNum++;
        fragment.loadData();
    }
}
