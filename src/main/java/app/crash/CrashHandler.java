package app.crash;

import android.util.Log;

import com.brarora.chargingshow.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * 崩溃捕获
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared handler; it has no state, so one instance serves every thread it is installed on.
     */
    public static final CrashHandler INSTANCE = new CrashHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // Read but never used below.
        App app = App.instance;
        // Only the message is logged; the thread is not stopped and no default handler is called
        // afterwards.
        Log.e("TAG", Intrinsics.stringPlus("onCreate: ", e.getMessage()));
        e.printStackTrace();
    }

}
