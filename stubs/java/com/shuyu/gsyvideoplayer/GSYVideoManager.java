// Stand-in for GSYVideoPlayer (not served): the one manager that knows the current player.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private GSYMediaPlayerListener listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Pauses the current player, if any. */
    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** The stand-in plays no sound, so there is nothing to mute. */
    public void setNeedMute(boolean needMute) {
    }
}
