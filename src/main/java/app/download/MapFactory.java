package app.download;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Index 0 builds the active-task map and index 1 the waiting-task map; both are empty concurrent
 * maps.
 */
public final class MapFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MapFactory EMPTY = new MapFactory(0);
    public static final MapFactory ALTERNATE = new MapFactory(1);

    public final int index;

    @Override
    public final Object invoke() {
        int i = index;
        if (i == 0) {
            return new ConcurrentHashMap<>();
        } else if (i == 1) {
            return new ConcurrentHashMap<>();
        }
        // Any other index throws a NullPointerException.
        throw null;
    }

    public MapFactory(int i) {
        super(0);
        this.index = i;
    }
}
