/*
 * Plays a downloaded video by id. The local path is looked up on the IO dispatcher, then the
 * player is built to loop that file, given the muting callback and started.
 */
package app.util

import app.dao.AppDatabaseHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Objects

suspend fun playVideo(scope: CoroutineScope, player: StandardGSYVideoPlayer, id: Long) {
    val autoVideoBean =
        scope.async(Dispatchers.IO) {
            AppDatabaseHolder.getDatabase().downloadDao().findByVideoId(id)
        }.await() ?: return
    GSYVideoOptionBuilder()
        .setUrl(autoVideoBean.path)
        .setLooping(true)
        .build(player)
    // Throws NullPointerException here if GSYVideoManager.instance() is null, before any callback is attached.
    Objects.requireNonNull(GSYVideoManager.instance())
    player.setVideoAllCallBack(PlayVideoCallback())
    player.startPlayLogic()
}
