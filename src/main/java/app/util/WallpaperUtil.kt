package app.util

import android.app.WallpaperManager
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the picture at imgUrl and sets it, cropped to the screen, as the wallpaper
 * (SetImgWallpaperCoroutine, WallpaperTarget); exactly one of onSuccess and onFailed runs.
 */
fun setImgWallpaper(activity: AppCompatActivity, imgUrl: String, onSuccess: () -> Unit?, onFailed: () -> Unit?) {
    // The block runs in lifecycleScope, so it is cancelled when the activity is destroyed.
    @Suppress("UNCHECKED_CAST")
    val block = SetImgWallpaperCoroutine(activity, imgUrl, onSuccess, onFailed, null) as suspend CoroutineScope.() -> Unit
    activity.lifecycleScope.launch(block = block)
}

/**
 * Asks the wallpaper manager for a wallpaper of the screen's size and returns the screen's metrics.
 */
fun setWallpaperManagerFitScreen(context: Context): DisplayMetrics {
    val metrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
    // This is only a hint to whatever draws the wallpaper. The returned metrics are for the caller
    // to crop with.
    WallpaperManager.getInstance(context).suggestDesiredDimensions(metrics.widthPixels, metrics.heightPixels)
    return metrics
}
