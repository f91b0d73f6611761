// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's settings manager (one per process), used by the inlined MobileAds.initialize:
 * a() = instance, b = listeners waiting for initialization, c = lock, d = setting manager (made by d(context)),
 * e = initializing, f = initialized, g = request configuration, h = status once initialized,
 * b() = SDK version, c() = status.
 */
public final class zzbhv {
    private static zzbhv instance;

    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public final Object c = new Object();
    public MobileAdsSettingManager d;
    public boolean e;
    public boolean f;
    public RequestConfiguration g = new RequestConfiguration(-1, -1);
    public InitializationStatus h;

    public static synchronized zzbhv a() {
        if (instance == null) instance = new zzbhv();
        return instance;
    }

    public String b() {
        return "20.6.0";
    }

    public InitializationStatus c() {
        return h;
    }

    public void d(Context context) {
        if (d == null) d = new MobileAdsSettingManager();
    }
}
