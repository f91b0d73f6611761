// Stand-in for GSYVideoPlayer (not served): the playback callbacks the player reports.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
