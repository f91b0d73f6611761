package app.crash;

import android.util.Log;

/**
 * 崩溃捕获
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared handler; it has no state, so one instance serves every thread it is installed on.
     */
    public static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * The default handler before this one was made, which ends the process.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // The message is logged, then the earlier default handler ends the process as it would have.
        Log.e("TAG", "onCreate: " + e.getMessage());
        e.printStackTrace();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }

}
