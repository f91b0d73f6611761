/*
 * Handle pairing a Handler with the Runnable posted on it, so a pending post can be withdrawn.
 */
package com.common.ads.ad.util;

import android.os.Handler;

/**
 * 取消
 */
public final class Cancel {
    private final Handler handler;
    private final Runnable runnable;

    /**
     * @param handler 处理程序
     * @param runnable 可运行
     */
    public Cancel(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public final void cancel() {
        // Removes every still-pending post of this runnable on this handler; if it has already
        // run, nothing happens.
        handler.removeCallbacks(runnable);
    }

    public final Handler getHandler() {
        return handler;
    }

    public final Runnable getRunnable() {
        return runnable;
    }
}
