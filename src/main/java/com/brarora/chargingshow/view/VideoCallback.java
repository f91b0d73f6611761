package com.brarora.chargingshow.view;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import kotlin.jvm.internal.Intrinsics;

/**
 * Playback callback that mutes the shared player (GSYVideoManager.instance()) once it is prepared.
 */
public final class VideoCallback extends GSYSampleCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        GSYVideoManager.instance().setNeedMute(true);
    }
}
