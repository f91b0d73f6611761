/*
 * Finds the connected screen's back button, native ad view, list and its pull-to-refresh wrapper
 * by id once after inflating the layout, and keeps them as final fields. getRoot returns the
 * inflated root.
 */
package com.renlato.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;
import com.common.ads.ad.SampleNativeAdGG;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the screen shown once connected (layout activity_vpn_connected).
 */
public final class VpnConnectedBinding implements ViewBinding {
    public final View rootView;
    public final View btnBack;
    public final SampleNativeAdGG adView;
    public final RecyclerView rv;
    public final SmartRefreshLayout smartRefresh;

    /**
     * Lookups happen once, so the fields belong to this inflated tree only. A new inflate gives a
     * new binding.
     */
    private VpnConnectedBinding(View rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        adView = rootView.findViewById(R.id.ad_view);
        rv = rootView.findViewById(R.id.rv);
        smartRefresh = rootView.findViewById(R.id.smart_refresh);
    }

    /**
     * No parent is passed, so the root's layout_ params are ignored and the caller attaches
     * getRoot() itself.
     */
    public static VpnConnectedBinding inflate(LayoutInflater inflater) {
        return new VpnConnectedBinding(inflater.inflate(R.layout.activity_vpn_connected, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
