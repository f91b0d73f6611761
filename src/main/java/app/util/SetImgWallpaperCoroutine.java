package app.util;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.zzcgs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

/* compiled from: WallpaperUtil.kt */
@DebugMetadata(c = "com.brarora.chargingshow.util.WallpaperUtil$setImgWallpaper$1", f = "WallpaperUtil.kt", l = {}, m = "invokeSuspend")
public final class SetImgWallpaperCoroutine extends SuspendLambda implements Function2 {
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

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetImgWallpaperCoroutine(this.activity, this.imageUrl, this.onSuccess, this.onFailure, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SetImgWallpaperCoroutine coroutine = new SetImgWallpaperCoroutine(this.activity, this.imageUrl, this.onSuccess, this.onFailure, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure result from an earlier step.
        zzcgs.C0(obj);
        // Uses the application context so the request does not hold on to the activity.
        c.e.a.j_2 requestManager = c.e.a.b.d(this.activity.getApplicationContext());
        Objects.requireNonNull(requestManager);
        // Loads the image as a bitmap
        c.e.a.i_2 requestBuilder = new c.e.a.i_2<>(requestManager.b, requestManager, Bitmap.class, requestManager.c_4).a(c.e.a.j_2.a_4).B(this.imageUrl);
        // onSuccess and onFailure are passed to the target, which calls exactly one of them.
        requestBuilder.y(new WallpaperTarget(this.activity, this.onSuccess, this.onFailure), null, requestBuilder, c.e.a.t.e_2.a);
        return Unit.INSTANCE;
    }
}
