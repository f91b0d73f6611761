// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

/** a = the SDK's client registry; c = its ad manager factory. */
public final class zzbev {
    public static final zzbev a = new zzbev();
    public final zzbet c = new zzbet();
}
