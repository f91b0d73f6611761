// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads;

/** Request settings: b = tag for child-directed treatment, c = tag for under age of consent; -1 = unspecified. */
public class RequestConfiguration {
    public final int b;
    public final int c;

    public RequestConfiguration(int b, int c) {
        this.b = b;
        this.c = c;
    }
}
