// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.common.internal;

/** j() = checkNotNull. */
public final class Preconditions {
    public static <T> T j(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
