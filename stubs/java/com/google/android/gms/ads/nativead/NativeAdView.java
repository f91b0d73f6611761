// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The view a native ad is shown in; a click on its call-to-action view counts as a click on the ad. */
public class NativeAdView extends FrameLayout {
    private View callToActionView;
    private MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (callToActionView != null && nativeAd != null) {
            // Here a click only records it; the SDK also opens the ad's destination when its
            // call-to-action is clicked.
            callToActionView.setOnClickListener(v -> nativeAd.recordClick());
        }
    }
}
