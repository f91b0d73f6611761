/*
 * Connects a list item's video player events to the item's view and the adapter's callback. A
 * playback error reveals the error layout, and a prepared player is muted.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener extends GSYSampleCallBack {
    public final BaseViewHolder holder;
    public final ViewPagerAdapter adapter;

    public PlayerListener(ViewPagerAdapter adapter, BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        View view = holder.getViewOrNull(R.id.layout_error);
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
        // The callback is read when the event fires and may be null, in which case only the view
        // update happens.
        ViewPagerAdapter.PlayStateListener playStateListener = adapter.callback;
        if (playStateListener == null) {
            return;
        }
        playStateListener.playFailed();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        // This sets mute on the shared GSYVideoManager instance, not only on this item's player.
        GSYVideoManager.instance().setNeedMute(true);
        ViewPagerAdapter.PlayStateListener playStateListener = adapter.callback;
        if (playStateListener == null) {
            return;
        }
        playStateListener.playSuccess();
    }
}
