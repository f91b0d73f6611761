/*
 * Player callback that mutes the shared video manager once a video is prepared.
 */
package app.util

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class PlayVideoCallback : GSYSampleCallBack() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        GSYVideoManager.instance().setNeedMute(true)
    }
}
