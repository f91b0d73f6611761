/*
 * Coroutine body that starts setting the wallpaper from an image URL. When it runs, it asks Glide,
 * bound to the application context, to load imageUrl as a Bitmap and hands the result to a
 * WallpaperTarget. That target applies the wallpaper and calls onSuccess or onFailure.
 * invokeSuspend never suspends: it only queues the load and returns Unit, so the callbacks fire
 * later from Glide rather than before the coroutine finishes.
 */
package app.util;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

@DebugMetadata(c = "com.brarora.chargingshow.util.WallpaperUtil$setImgWallpaper$1", f = "WallpaperUtil.kt", l = {}, m = "invokeSuspend")
public final class SetImgWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final String imageUrl;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public SetImgWallpaperCoroutine(AppCompatActivity appCompatActivity, String imgUrl, Function0<Unit> onSuccess, Function0<Unit> onFailure, Continuation<? super SetImgWallpaperCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = appCompatActivity;
        this.imageUrl = imgUrl;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured activity, URL and callbacks into a fresh instance tied to the new
        // continuation. The receiver argument obj is ignored.
        return (Continuation<Unit>) (Continuation) new SetImgWallpaperCoroutine(this.activity, this.imageUrl, this.onSuccess, this.onFailure, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance and runs its body immediately. The scope argument goes unused,
        // and the result is always Unit.
        SetImgWallpaperCoroutine coroutine = new SetImgWallpaperCoroutine(this.activity, this.imageUrl, this.onSuccess, this.onFailure, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The application context gives a RequestManager that is not tied to the activity's
        // lifecycle, so stopping the activity does not cancel the load.
        RequestManager requestManager = Glide.with(this.activity.getApplicationContext());
        Objects.requireNonNull(requestManager);
        // Loads the image as a bitmap
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(this.imageUrl);
        requestBuilder.into(new WallpaperTarget(this.activity, this.onSuccess, this.onFailure));
        return Unit.INSTANCE;
    }
}
