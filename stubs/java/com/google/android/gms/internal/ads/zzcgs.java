// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's log: Y3 = info, g4/x4/G4 = errors with their cause. */
public final class zzcgs {
    private static final String TAG = "Ads";

    public static void Y3(String message) {
        Log.i(TAG, message);
    }

    public static void g4(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void x4(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void G4(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
