/*
 * Binds each VpnNodeInfo to an item_vpn_node row, showing country, province, an icon, a delay
 * label and a check mark. Items whose getB01() is 0 get the fixed auto-connect icon and no delay
 * label.
 */
package com.renlato.vpn.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarora.chargingshow.R;
import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renlato.vpn.data.VpnNodeInfo;



import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public final class NodeListAdapter extends BaseQuickAdapter<VpnNodeInfo, BaseViewHolder> {
    public NodeListAdapter(List<VpnNodeInfo> data) {
        super(R.layout.item_vpn_node, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VpnNodeInfo item) {
        holder.setText(R.id.tv_country, item.getB02());
        holder.setText(R.id.tv_province, item.getB03());
        // Both branches set the delay label's visibility because recycled holders keep the
        // previous item's state.
        if (item.getB01() == 0) {
            ImageView imageView = holder.getView(R.id.img_country);
            Glide.with(imageView).load(R.drawable.ic_auto_connect).into(imageView);
            holder.setGone(R.id.tv_delayed, true);
        } else {
            ImageView imageView = holder.getView(R.id.img_country);
            // The auto-connect drawable shows while the getB04() image loads.
            Glide.with(getContext()).load(item.getB04()).placeholder(R.drawable.ic_auto_connect).into(imageView);
            holder.setGone(R.id.tv_delayed, false);
            // A delay of 0 shows "waiting" rather than "0ms"; a delay of 120 shows "120ms".
            if (item.getDelay() == 0) {
                holder.setText(R.id.tv_delayed, "waiting");
            } else {
                holder.setText(R.id.tv_delayed, item.getDelay() + "ms");
            }
        }

        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the selection changes.
        if (item.isCheck()) {
            holder.getView(R.id.img_choose).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_choose).setVisibility(View.INVISIBLE);
        }
    }
}
