/*
 * Empty marker interface that declares no methods.
 */
package app.video.surface;

public interface SurfaceMarker {
}
