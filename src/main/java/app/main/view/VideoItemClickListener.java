/*
 * Counterpart of the photo item listener, for HomeFragment. On a tap it opens WallpaperAct with
 * the loaded video list, pageNum, the tapped item's id, TYPE_VIDEO as the list type and
 * currentType as the detail type. It then calls SingleInterAd's showAd with the hosting activity.
 */
package app.main.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ads.ad.google.SingleInterAd;
import com.brarora.chargingshow.view.WallpaperAct;

public final class VideoItemClickListener implements OnItemClickListener {
    public final HomeFragment owner;

    public VideoItemClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeFragment fragment = owner;
        // position must be a valid index into dataList, or get throws. The tapped entry is sent as
        // its id together with the full list.
        Intent intent = new Intent(fragment.getContext(), WallpaperAct.class)
                .putParcelableArrayListExtra(WallpaperAct.ACTION_MATERIAL_LIST_DATA, fragment.dataList)
                .putExtra(WallpaperAct.ACTION_MATERIAL_LIST_PAGE, fragment.pageNum)
                .putExtra(WallpaperAct.ACTION_MATERIAL_ITEM_ID, fragment.dataList.get(position).getId())
                .putExtra(WallpaperAct.ACTION_MATERIAL_LIST_TYPE, WallpaperAct.TYPE_VIDEO)
                .putExtra(WallpaperAct.ACTION_MATERIAL_DETAIL_TYPE, fragment.currentType);
        fragment.startActivity(intent);
        SingleInterAd.INSTANCE.showAd(fragment.requireActivity());
    }
}
