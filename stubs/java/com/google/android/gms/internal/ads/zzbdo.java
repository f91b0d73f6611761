// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** a = converter of a request's data into what an ad manager loads: a(context, request). */
public final class zzbdo {
    public static final zzbdo a = new zzbdo();

    public zzbhn a(Context context, zzbhn request) {
        return request;
    }
}
