/*
 * Touch listener that drags a video player around a FrameLayout by rewriting its left and top
 * margins. On down it stores the touch point and the offset between the finger and the current
 * margins. Each move sets the margins to the finger position minus that offset, clamped to
 * 0..maxLeftMargin and 0..maxTopMargin. On up it returns true when the finger moved at least 5
 * pixels on either axis, so a drag is consumed while a tap falls through to other handlers.
 */
package app.video.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoTouchDragListener implements View.OnTouchListener {
    public int offsetX, offsetY;
    public int downRawX, downRawY;
    public int maxLeftMargin, maxTopMargin;
    public GSYBaseVideoPlayer player;

    public VideoTouchDragListener(GSYBaseVideoPlayer player, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves during the drag;
        // view-relative coordinates would shift with it.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Masking strips the pointer index, so secondary-pointer actions land in default.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                FrameLayout.LayoutParams lParamsDown = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: touch at x 300 with leftMargin 100 gives offsetX 200; a move to 350
                // then sets leftMargin to 150.
                offsetX = rawX - lParamsDown.leftMargin;
                offsetY = rawY - lParamsDown.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // a movement of at least 5 pixels counts as a drag and consumes the event
                int differTop = Math.abs(downRawY - rawY);
                int differLeft = Math.abs(downRawX - rawX);
                return differTop >= 5 || differLeft >= 5;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                lParams.leftMargin = rawX - offsetX;
                lParams.topMargin = rawY - offsetY;
                if (lParams.leftMargin >= maxLeftMargin)
                    lParams.leftMargin = maxLeftMargin;
                if (lParams.topMargin >= maxTopMargin)
                    lParams.topMargin = maxTopMargin;
                if (lParams.leftMargin <= 0)
                    lParams.leftMargin = 0;
                if (lParams.topMargin <= 0)
                    lParams.topMargin = 0;
                player.setLayoutParams(lParams);
                break;
            default:
                break;
        }
        return false;
    }
}
