/*
 * Opens WallpaperAct for a tapped photo item in WallpaperFragment's list. It passes the whole
 * loaded list, the current page number, the tapped item's id, TYPE_PHOTO as the list type and the
 * fragment's pageType as the detail type. Only after startActivity does it call SingleInterAd's
 * showAd with the hosting activity.
 */
package app.main.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ads.ad.google.SingleInterAd;
import com.brarora.chargingshow.view.WallpaperAct;

public final class PhotoItemClickListener implements OnItemClickListener {
    public final WallpaperFragment owner;

    public PhotoItemClickListener(WallpaperFragment wallpaperFragment) {
        this.owner = wallpaperFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WallpaperFragment fragment = owner;
        // position must be a valid index into dataList, since get throws otherwise. The tapped
        // entry travels as its id, not as its position, alongside the full list and page.
        Intent intent = new Intent(fragment.getContext(), WallpaperAct.class)
                .putParcelableArrayListExtra(WallpaperAct.ACTION_MATERIAL_LIST_DATA, fragment.dataList)
                .putExtra(WallpaperAct.ACTION_MATERIAL_LIST_PAGE, fragment.pageNum)
                .putExtra(WallpaperAct.ACTION_MATERIAL_ITEM_ID, fragment.dataList.get(position).getId())
                .putExtra(WallpaperAct.ACTION_MATERIAL_LIST_TYPE, WallpaperAct.TYPE_PHOTO)
                .putExtra(WallpaperAct.ACTION_MATERIAL_DETAIL_TYPE, fragment.pageType);
        fragment.startActivity(intent);
        SingleInterAd.INSTANCE.showAd(fragment.requireActivity());
    }
}
