// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

/** App open options: a = orientation. */
public final class zzbdv {
    public final int a;

    public zzbdv(int orientation) {
        this.a = orientation;
    }
}
