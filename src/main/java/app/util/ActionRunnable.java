/*
 * Adapts a Kotlin no-argument function to Runnable; run() checks the stored action is non-null,
 * then invokes it once per call.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final Function0<Unit> action;

    public ActionRunnable(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.action, "$action");
        this.action.invoke();
    }
}
