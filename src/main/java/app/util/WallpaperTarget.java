/*
 * Receives a bitmap loaded by Glide, resizes it to fill the screen and installs it as the device
 * wallpaper through WallpaperManager. Screen size comes from the DisplayMetrics that
 * WallpaperUtilKt.setWallpaperManagerFitScreen returns. onSuccess runs only after setBitmap
 * returns. onFailure runs when the load fails or when this method catches an IOException.
 */
package app.util;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class WallpaperTarget extends SimpleTarget {
    public final AppCompatActivity activity;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public WallpaperTarget(AppCompatActivity appCompatActivity, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        this.activity = appCompatActivity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    // Scales the bitmap to cover the screen, crops it centered and sets it as wallpaper
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            DisplayMetrics metrics = WallpaperUtilKt.setWallpaperManagerFitScreen(this.activity);
            Intrinsics.checkNotNullExpressionValue(metrics, "setWallpaperManagerFitScreen(context)");
            int metricsHeight = metrics.heightPixels;
            int metricsWidth = metrics.widthPixels;
            // Scales so the bitmap covers the screen with one side matching exactly. For example,
            // a 1000x2000 image on a 1080x2340 screen has ratio 2.0, which is below 2.1667, so
            // width becomes (int)(2340/2.0)=1170 and height stays 2340.
            double ratio = (double) bitmap.getHeight() / bitmap.getWidth();
            double screenHeight = metricsHeight;
            double screenWidth = metricsWidth;
            if (ratio < screenHeight / screenWidth) {
                metricsWidth = (int) (screenHeight / ratio);
            } else {
                metricsHeight = (int) (screenWidth * ratio);
            }
            Bitmap wallpaper = Bitmap.createScaledBitmap(bitmap, metricsWidth, metricsHeight, true);
            int height = wallpaper.getHeight();
            int width = wallpaper.getWidth();
            int cropHeight = metrics.heightPixels;
            int cropWidth = metrics.widthPixels;
            // Trims the overflow equally from both ends. The 1170x2340 example starts at column
            // (1170-1080)/2=45. A 1000x3000 image, scaled to 1080x3240, instead starts at row
            // (3240-2340)/2=450.
            if (width > cropWidth) {
                wallpaper = Bitmap.createBitmap(wallpaper, (width - cropWidth) / 2, 0, cropWidth, cropHeight);
            } else {
                wallpaper = Bitmap.createBitmap(wallpaper, 0, (height - cropHeight) / 2, cropWidth, cropHeight);
            }
            Intrinsics.checkNotNullExpressionValue(wallpaper, "centerCrop(bitmap, metrics)");
            WallpaperManager.getInstance(this.activity).setBitmap(wallpaper);
        } catch (IOException e) {
            e.printStackTrace();
            this.onFailure.invoke();
            return;
        }
        this.onSuccess.invoke();
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        this.onFailure.invoke();
    }
}
