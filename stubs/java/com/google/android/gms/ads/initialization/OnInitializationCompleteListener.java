// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.initialization;

/** Told once the SDK has initialized. */
public interface OnInitializationCompleteListener {
    void a(InitializationStatus status);
}
