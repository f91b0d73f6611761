// Stand-in for GSYVideoPlayer (not served): the player view. It decodes nothing: preparing a source
// reports onPrepared when the source exists (a local file that exists, a URL that answers, a raw resource)
// and onPlayError when it does not.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The stub keeps only a state number and callbacks: pause and resume just switch the state between
 * 2 and 5, and release only resets it and clears the manager's listener. GSYVideoPlayer's player
 * instead drives a media player that really pauses, resumes and frees its resources.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /** Becomes the manager's current player; the result arrives later on the main thread. */
    protected void prepareVideo() {
        GSYVideoManager.instance().setListener(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        final String url = mUrl;
        new Thread(() -> {
            boolean exists = sourceExists(getContext(), url);
            mHandler.post(() -> {
                // Released or set up with another source meanwhile.
                if (mCurrentState != CURRENT_STATE_PREPAREING || !TextUtils.equals(url, mUrl)) {
                    return;
                }
                if (exists) {
                    mCurrentState = CURRENT_STATE_PLAYING;
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onPrepared(url, mTitle, this);
                    }
                } else {
                    mCurrentState = CURRENT_STATE_ERROR;
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onPlayError(url, mTitle, this);
                    }
                }
            });
        }).start();
    }

    /** A local file must exist, a URL must answer a HEAD request, a raw resource must open. */
    private static boolean sourceExists(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        try {
            if ("android.resource".equals(scheme)) {
                context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment())).close();
                return true;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any answer below 400, such as a 302 redirect, counts as playable in this stub. The
            // library reports onPrepared only once its media player has opened and prepared the
            // stream.
            return code < 400;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
    }
}
