// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A flag of the SDK; i3 = initialization is available. a(context) loads the flags (the stand-in keeps defaults). */
public final class zzbjn {
    public static final zzbjn i3 = new zzbjn("gads:sdk_initialization:enabled", Boolean.TRUE);

    final String key;
    final Object defaultValue;

    private zzbjn(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
    }
}
