// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
