// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.initialization;

/** One adapter's initialization: a() = description, b() = latency in ms. */
public interface AdapterStatus {
    String a();

    int b();
}
