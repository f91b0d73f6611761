// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

/** Creates mediation adapters; the stand-in has none besides its own ads. */
public final class zzbve {
}
