// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

/** a = the SDK's registry; d = the flag values, d.a(flag) = a flag's value. */
public final class zzbex {
    public static final zzbex a = new zzbex();
    public final FlagValues d = new FlagValues();

    public static final class FlagValues {
        public Object a(zzbjn flag) {
            return flag.defaultValue;
        }
    }
}
