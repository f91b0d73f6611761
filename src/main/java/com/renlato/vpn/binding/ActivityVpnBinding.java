/*
 * Looks up the VPN connect screen's views by id once, right after the layout is inflated, and
 * keeps them as final fields for the screen to use. getRoot hands back the inflated root.
 */
package com.renlato.vpn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarora.chargingshow.R;
import com.common.ads.ad.SampleNativeAdGG;

/**
 * View binding for the VPN connect screen (layout activity_vpn).
 */
public final class ActivityVpnBinding implements ViewBinding {
    public final View rootView;
    public final View backButton;
    public final View connectBg;
    public final LottieAnimationView connectIcon;
    public final TextView actionButton;
    public final TextView statusText;
    public final TextView nodeText;
    public final SampleNativeAdGG nativeAd;

    /**
     * Each findViewById runs only here. An id missing from the layout leaves its field null rather
     * than failing.
     */
    private ActivityVpnBinding(View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        connectBg = rootView.findViewById(R.id.connect_bg);
        connectIcon = rootView.findViewById(R.id.connect_icon);
        actionButton = rootView.findViewById(R.id.action_button);
        statusText = rootView.findViewById(R.id.status_text);
        nodeText = rootView.findViewById(R.id.node_text);
        nativeAd = rootView.findViewById(R.id.native_ad);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself,
     * for example through setContentView. The root's layout_ params are not applied until then.
     */
    public static ActivityVpnBinding inflate(LayoutInflater inflater) {
        return new ActivityVpnBinding(inflater.inflate(R.layout.activity_vpn, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
