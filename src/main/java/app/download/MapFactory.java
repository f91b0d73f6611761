/*
 * Supplies the empty concurrent maps for DownloadManager's two lazy task holders; index picks
 * which holder an instance serves.
 */
package app.download;

import java.util.concurrent.ConcurrentHashMap;

public final class MapFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MapFactory ACTIVE_TASKS = new MapFactory(0);
    public static final MapFactory WAITING_TASKS = new MapFactory(1);

    public final int index;

    @Override
    public final Object invoke() {
        // Both branches build a fresh empty map; the index only keeps the two instances apart.
        if (index == 0) {
            return new ConcurrentHashMap<>();
        } else if (index == 1) {
            return new ConcurrentHashMap<>();
        }
        throw null;
    }

    public MapFactory(int index) {
        super(0);
        this.index = index;
    }
}
