/*
 * Runs a task on the main thread after the given milliseconds and returns a Cancel that can
 * withdraw it first.
 */
package com.common.ads.ad.util;

import android.os.Handler;
import android.os.Looper;

public final class ExtKt {
    /**
     * 发帖
     *
     * @param delayed 延迟
     * @param runnable 可运行
     */
    public static final Cancel post(int delayed, Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayed);
        return new Cancel(handler, runnable);
    }
}
