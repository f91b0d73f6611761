// Stand-in for GSYVideoPlayer (not served): what GSYVideoManager keeps of the current player.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume();
}
