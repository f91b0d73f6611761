// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * An app open ad load (the inlined AppOpenAd.load): a = ad manager, b = context, c = unit id, d = request,
 * e = orientation, f = callback, g = adapter creator, h = request converter.
 */
public final class zzaya {
    public zzbfr a;
    public final Context b;
    public final String c;
    public final zzbhn d;
    public final int e;
    public final AppOpenAd.AppOpenAdLoadCallback f;
    public final zzbve g = new zzbve();
    public final zzbdo h = zzbdo.a;

    public zzaya(Context context, String adUnitId, zzbhn request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.b = context;
        this.c = adUnitId;
        this.d = request;
        this.e = orientation;
        this.f = callback;
    }
}
