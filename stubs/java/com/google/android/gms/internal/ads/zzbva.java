// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** a = the SDK's context holder; a(context, appId) keeps the application context. */
public final class zzbva {
    public static zzbva a;
    private Context context;

    public void a(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
