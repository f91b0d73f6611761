package com.brarora.chargingshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's player view (preview pages, charging show, subscribe screen).
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Used when the view is built in code.
     */
    public SampleCoverVideo(Context context) {
        super(context);
    }

    /**
     * Needed when the view is inflated from a layout.
     */
    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
