// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

/** The data of an AdRequest as the loaders send it (the app's requests set no options). */
public final class zzbhn {
}
