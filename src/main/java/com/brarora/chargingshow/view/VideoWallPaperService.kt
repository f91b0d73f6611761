/*
 * Plays a downloaded video as a muted, looping, cropped live wallpaper, and falls back to clearing
 * the wallpaper when there is no path or playback fails. When a surface appears, the engine
 * creates a MediaPlayer, reads the selected video id from preferences, looks up its record on the
 * IO dispatcher and prepares the player with the stored path back on the main thread. An
 * EventChangeVideo event repeats the same lookup to swap videos on the existing player. Visibility
 * changes pause and resume only after preparation completes, and surface teardown releases the
 * player.
 */
package com.brarora.chargingshow.view

import android.app.WallpaperManager
import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder

import app.prefs.PrefsHelper

import app.dao.AppDatabaseHolder

import com.brarora.chargingshow.bean.EventChangeVideo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.io.IOException

class VideoWallPaperService : WallpaperService() {

    val tag = "VideoWallPaperService"

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    /**
     * WallpaperManager.clear() replaces the current wallpaper with the system default, so every
     * failure path here ends the video wallpaper. An IOException is only logged.
     */
    private fun clearWallpaper(service: VideoWallPaperService, applicationContext: Context) {
        try {
            WallpaperManager.getInstance(applicationContext).clear()
        } catch (io: IOException) {
            io.printStackTrace()
        }
    }

    /**
     * Each engine owns one player, held in mediaPlayer between onSurfaceCreated and
     * onSurfaceDestroyed. The engine listens for the player's prepared, completion and error
     * callbacks.
     */
    inner class VideoEngine : Engine(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
        var mediaPlayer: MediaPlayer? = null
        /**
         * Stays false while prepareAsync is pending, so onVisibilityChanged cannot call start() or
         * pause() before the player is ready.
         */
        var isPrepared = false
        private fun prepare(path: String?) {
            // Both a null and an empty path count as empty here.
            if (TextUtils.isEmpty(path)) {
                clearWallpaper(this@VideoWallPaperService, applicationContext)
                return
            }
            // When mediaPlayer is null, for example after the surface was destroyed, the whole
            // setup block is skipped.
            mediaPlayer?.run {
                // reset() returns the player to the idle state so a new data source can be set.
                // This lets onEvent reuse a player that is already playing.
                reset()
                isPrepared = false
                try {
                    setOnPreparedListener(this@VideoEngine)
                    setOnCompletionListener(this@VideoEngine)
                    setOnErrorListener(this@VideoEngine)
                    isLooping = true
                    setSurface(surfaceHolder.surface)
                    setVolume(0f, 0f)
                    setDataSource(path)
                    setVideoScalingMode(
                        MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    )
                    // Preparation finishes asynchronously in onPrepared. An IOException from
                    // setDataSource skips this call and clears the wallpaper.
                    prepareAsync()
                } catch (e: IOException) {
                    e.printStackTrace()
                    clearWallpaper(this@VideoWallPaperService, applicationContext)
                }
            }
        }

        /**
         * Playback starts here whether or not the wallpaper is currently visible.
         */
        override fun onPrepared(mp: MediaPlayer) {
            isPrepared = true
            mp.start()
        }

        override fun onCompletion(mp: MediaPlayer) {
            clearWallpaper(this@VideoWallPaperService, applicationContext)
        }

        /**
         * Returning true marks the error as handled, so MediaPlayer does not also call
         * onCompletion.
         */
        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            clearWallpaper(this@VideoWallPaperService, applicationContext)
            return true
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (isPrepared) {
                if (visible) {
                    mediaPlayer?.start()
                } else {
                    mediaPlayer?.pause()
                }
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            mediaPlayer = MediaPlayer()
            Log.d(tag, "onSurfaceCreated: ")
            // If no video has been chosen, the lookup uses id 0.
            val videoId = PrefsHelper.getLong("wallpaper_video_id", 0L)
            GlobalScope.launch(Dispatchers.Main) {
                // Look up the stored video record off the main thread
                val downloadInfoDeferred = async(Dispatchers.IO) {
                    AppDatabaseHolder.getDatabase().downloadDao().findByVideoId(videoId)
                }
                val downloadInfo = downloadInfoDeferred.await()
                if (downloadInfo != null && !downloadInfo.equals("")) {
                    prepare(downloadInfo.path)
                }
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            // With the field null, a lookup that finishes after the surface is gone reaches
            // prepare() but does no player setup; the next surface's player is not prepared yet.
            mediaPlayer = null
            isPrepared = false
        }


        /**
         * Registration must happen before any EventChangeVideo post can reach onEvent. onDestroy
         * undoes it.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            EventBus.getDefault().register(this)
        }

        override fun onDestroy() {
            EventBus.getDefault().unregister(this)
            super.onDestroy()
        }

        @Subscribe
        fun onEvent(eventChangeVideo: EventChangeVideo) {
            val videoId = PrefsHelper.getLong("wallpaper_video_id", 0L)
            // Switching to the main dispatcher makes prepare run on the main thread, whatever
            // thread posted the event. The player setup therefore stays on the same thread as the
            // surface callbacks.
            GlobalScope.launch(Dispatchers.Main) {
                // Look up the stored video record off the main thread
                val downloadInfoDeferred = async(Dispatchers.IO) {
                    AppDatabaseHolder.getDatabase().downloadDao().findByVideoId(videoId)
                }
                val downloadInfo = downloadInfoDeferred.await()
                if (downloadInfo != null && !downloadInfo.equals("")) {
                    prepare(downloadInfo.path)
                }
            }
        }
    }
}
