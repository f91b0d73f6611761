/*
 * Pull-to-refresh handler for HomeFragment. It sets pageNum back to 0, clears dataList and
 * notifies videoAdapter when that adapter is non-null, then calls loadData for the first page.
 */
package app.main.view;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class VideoRefreshListener implements OnRefreshListener {
    public final HomeFragment owner;

    public VideoRefreshListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeFragment fragment = owner;
        fragment.pageNum = 0;
        fragment.dataList.clear();
        // The adapter is notified right after the clear so rows for removed items are dropped. The
        // null check covers a refresh that happens before the adapter exists.
        RecyclerView.Adapter dataAdapter = fragment.videoAdapter;
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        fragment.loadData();
    }
}
