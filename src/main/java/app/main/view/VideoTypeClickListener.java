package app.main.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.f.a.a.a.e.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarora.chargingshow.bean.ResourceTypeBean;

import java.util.Iterator;

/**
 * Tapping a video category switches the list to that type and reloads it from page 0.
 */
public final class VideoTypeClickListener implements a {
    public final HomeFragment owner;

    public VideoTypeClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HomeFragment fragment = owner;
        // Only the tapped type stays checked
        Iterator<ResourceTypeBean> iterator = fragment.typeList.iterator();
        while (iterator.hasNext()) {
            iterator.next().setCheck(false);
        }
        // i is the tapped adapter position and must be a valid index into typeList.
        fragment.typeList.get(i).setCheck(true);
        RecyclerView.Adapter typeAdapter = fragment.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
        // Type, page and list are all reset before loadData runs. Items of the previous type are
        // cleared from view first.
        fragment.currentType = fragment.typeList.get(i).getId();
        fragment.pageNum = 0;
        fragment.dataList.clear();
        RecyclerView.Adapter dataAdapter = fragment.dataAdapter;
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
        fragment.loadData();
    }
}
