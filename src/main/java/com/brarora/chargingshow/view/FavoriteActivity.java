/*
 * Lists favorited media in a two-column grid. getData refills the shared dataList by scanning
 * every MMKV key and reading numeric keys as MediaBean JSON. refreshUI then chooses between the
 * grid and an empty view. The adapter is given dataList in onCreate, and getData notifies it after
 * each refill; onResume repeats the load. Tapping an item opens WallpaperAct with the whole list
 * and the tapped item's id.
 */
package com.brarora.chargingshow.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.FavoriteBinding;
import app.dialog.SpaceItemDecoration;
import app.ui.adapter.MediaListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ads.ad.Ad;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.prefs.PrefsHelper;

public final class FavoriteActivity extends BaseActivity {
    private FavoriteBinding binding;
    private MediaListAdapter mainAnimationsAdapter;
    /**
     * Final, so the same list object is handed to the adapter and passed to WallpaperAct; it is
     * cleared and refilled, never replaced.
     */
    private final ArrayList<MediaBean> dataList = new ArrayList<>();

    private final void getData() {
        Long num;
        this.dataList.clear();
        MMKV mmkv = PrefsHelper.mmkv;
        // A null MMKV instance leaves the list empty, so the empty view is shown.
        String[] allKeys = mmkv == null ? null : mmkv.allKeys();
        if (allKeys != null) {
            int length = allKeys.length;
            int i = 0;
            while (i < length) {
                String key = allKeys[i];
                i++;
                try {
                    // Favorites are stored under numeric keys; other keys fail to parse and are skipped.
                    if (key == null) {
                        num = null;
                    } else {
                        // The lookup uses the parsed number rather than the raw key: for example,
                        // key "0042" parses to 42 and the value is read from "42".
                        num = Long.valueOf(Long.parseLong(key));
                    }
                    // A value that is not valid MediaBean JSON makes Gson throw, and that entry is
                    // skipped as well.
                    MediaBean videoListBean = new Gson().fromJson(PrefsHelper.INSTANCE.getString(String.valueOf(num)), MediaBean.class);
                    this.dataList.add(videoListBean);
                } catch (Exception ignored) {
                }
            }
        }
        // The adapter is notified once, after the whole scan, so the grid redraws once per load.
        RecyclerView.Adapter<?> adapter = this.mainAnimationsAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private final void refreshUI() {
        // The empty view shows only when no favorites load.
        if (this.dataList.size() == 0) {
            RecyclerView recyclerView = this.binding.recyclerView;
            recyclerView.setVisibility(View.GONE);
            View noGoodsView = this.binding.llNoGoods;
            noGoodsView.setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView2 = this.binding.recyclerView;
            recyclerView2.setVisibility(View.VISIBLE);
            View noGoodsView2 = this.binding.llNoGoods;
            noGoodsView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FavoriteBinding inflate = FavoriteBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.rootView);
        FavoriteBinding favoriteBinding = this.binding;
        favoriteBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(FavoriteActivity.this, view);
            }
        });
        // setNewInstance receives dataList before getData fills it, and getData then notifies the
        // adapter instead of handing it a new list.
        this.mainAnimationsAdapter = new MediaListAdapter(R.layout.list_video_item_normal_collect);
        this.mainAnimationsAdapter.setNewInstance(this.dataList);
        FavoriteBinding favoriteBinding2 = this.binding;
        favoriteBinding2.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        FavoriteBinding favoriteBinding3 = this.binding;
        favoriteBinding3.recyclerView.setAdapter(this.mainAnimationsAdapter);
        FavoriteBinding favoriteBinding4 = this.binding;
        // 15dp spacing in pixels
        int space = (int) (15 * getResources().getDisplayMetrics().density + 0.5F);
        favoriteBinding4.recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        // The data loads before refreshUI, so the first choice of visible view reflects the stored
        // favorites.
        getData();
        MediaListAdapter mediaListAdapter = this.mainAnimationsAdapter;
        if (mediaListAdapter != null) {
            mediaListAdapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
        }
        refreshUI();
        FavoriteBinding favoriteBinding5 = this.binding;
        favoriteBinding5.nativeAd.load(Ad.INSTANCE.getNativeOther(), R.layout.ad_native_gg);
    }

    private static final void onBackClick(FavoriteActivity activity, View view) {
        activity.finish();
    }

    private static final void onItemClick(FavoriteActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes dataList directly, which matches the grid as long as the adapter shows
        // that same list.
        Intent intent = new Intent(activity, WallpaperAct.class).putParcelableArrayListExtra(WallpaperAct.ACTION_MATERIAL_LIST_DATA, activity.dataList).putExtra(WallpaperAct.ACTION_MATERIAL_LIST_TYPE, WallpaperAct.TYPE_COLLECTION).putExtra(WallpaperAct.ACTION_MATERIAL_ITEM_ID, activity.dataList.get(position).getId());
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        // On first start this runs right after onCreate's load, so the store is scanned twice.
        super.onResume();
        // Reloads, so favorites added or removed on other screens show on return.
        getData();
        refreshUI();
    }
}
