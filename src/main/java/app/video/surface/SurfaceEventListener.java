/*
 * Callback interface for Surface events: update, availability, size change with width and height,
 * and destruction.
 */
package app.video.surface;

import android.view.Surface;

public interface SurfaceEventListener {

    void onSurfaceUpdated(Surface surface);

    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    boolean onSurfaceDestroyed(Surface surface);
}
