// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The ad manager factory: a() makes the ad manager of one unit. */
public final class zzbet {
    public zzbfr a(Context context, zzbdp adSize, String adUnitId, zzbve adapterCreator) {
        return new zzbfr(adSize, adUnitId);
    }
}
