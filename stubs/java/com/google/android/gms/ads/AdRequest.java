// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzbhn;

/** An ad request; a() is the request data the loaders send. */
public class AdRequest {
    private final zzbhn a;

    public AdRequest(Builder builder) {
        this.a = new zzbhn();
    }

    public zzbhn a() {
        return a;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
