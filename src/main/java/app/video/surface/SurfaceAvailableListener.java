/*
 * Callback interface with one method that receives a Surface.
 */
package app.video.surface;

import android.view.Surface;

public interface SurfaceAvailableListener {
    void onSurfaceAvailable(Surface surface);
}
