// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package c.j.b.c.e.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdp;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbve;

/** Creates an ad manager through the client factory: d(context, remote) returns a zzbfr. */
public final class z8 {
    private final zzbet clientFactory;
    private final zzbdp adSize;
    private final String adUnitId;
    private final zzbve adapterCreator;

    public z8(zzbet clientFactory, Context context, zzbdp adSize, String adUnitId, zzbve adapterCreator) {
        this.clientFactory = clientFactory;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return clientFactory.a(context, adSize, adUnitId, adapterCreator);
    }
}
