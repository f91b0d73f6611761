// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

/** An ad size; zzd() = the app open format. */
public final class zzbdp {
    public final String a;

    private zzbdp(String format) {
        this.a = format;
    }

    public static zzbdp zzd() {
        return new zzbdp("app_open");
    }
}
