/*
 * A single shared Kotlin function that takes no arguments, does nothing and returns Unit;
 * OverlayPermissionDialog uses it as its default permission callback.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
