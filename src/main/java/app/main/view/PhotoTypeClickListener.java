/*
 * Handles a tap on a category in WallpaperFragment's type list. It marks only the tapped
 * ResourceTypeBean as checked, refreshes the type adapter and stores that type's id in pageType.
 * Then it resets paging and the wallpaper list and calls loadData, the same reset the refresh
 * listener performs. It shares typeList, pageType, pageNum, dataList and both adapters with the
 * fragment.
 */
package app.main.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarora.chargingshow.bean.ResourceTypeBean;

import java.util.Iterator;

public final class PhotoTypeClickListener implements OnItemClickListener {
    public final WallpaperFragment owner;

    public PhotoTypeClickListener(WallpaperFragment wallpaperFragment) {
        this.owner = wallpaperFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WallpaperFragment fragment = owner;
        // Only the tapped type stays checked
        Iterator<ResourceTypeBean> iterator = fragment.typeList.iterator();
        while (iterator.hasNext()) {
            iterator.next().setCheck(false);
        }
        // position is the tapped adapter position and must be a valid index into typeList.
        fragment.typeList.get(position).setCheck(true);
        RecyclerView.Adapter typeAdapter = fragment.resourceTypeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
        // pageType is set before the reset and before loadData, so the fetch that follows uses the
        // newly chosen category. Tapping the type that is already checked still clears the list
        // and reloads it.
        fragment.pageType = fragment.typeList.get(position).getId();
        fragment.pageNum = 0;
        fragment.dataList.clear();
        RecyclerView.Adapter dataAdapter = fragment.wallpaperAdapter;
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        fragment.loadData();
    }
}
