// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

/** A RequestConfiguration as sent to the setting manager. */
public final class zzbip {
    public final int a;
    public final int b;

    public zzbip(RequestConfiguration configuration) {
        this.a = configuration.b;
        this.b = configuration.c;
    }
}
