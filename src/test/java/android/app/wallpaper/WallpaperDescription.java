// Test classpath shim: Robolectric 4.18.1 ShadowWallpaperManager names this API 36 class, which the SDK 35 jar lacks.
package android.app.wallpaper;

/**
 * Has no members because the shadow only needs the class to resolve.
 */
public final class WallpaperDescription {}
