/*
 * Holds the node list screen's back, refresh, title and list views, each found by id once when the
 * layout is inflated. getRoot returns the inflated root.
 */
package com.renlato.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;

/**
 * View binding for the node list screen (layout activity_location).
 */
public final class LocationBinding implements ViewBinding {
    public final View rootView;
    public final View imgBack;
    public final View imgRefresh;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * Fields are filled in the constructor only. An id absent from the layout leaves its field
     * null.
     */
    private LocationBinding(View rootView) {
        this.rootView = rootView;
        imgBack = rootView.findViewById(R.id.img_back);
        imgRefresh = rootView.findViewById(R.id.img_refresh);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    /**
     * The view is inflated unattached, so the screen must set getRoot() as its content.
     */
    public static LocationBinding inflate(LayoutInflater inflater) {
        return new LocationBinding(inflater.inflate(R.layout.activity_location, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
