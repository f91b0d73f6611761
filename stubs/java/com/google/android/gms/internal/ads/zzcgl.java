// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** a = handler of the main looper. */
public final class zzcgl {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
