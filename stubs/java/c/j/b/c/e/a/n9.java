// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package c.j.b.c.e.a;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.StandInAds;
import com.google.android.gms.internal.ads.zzbhv;

import java.util.Collections;
import java.util.Map;

/** The status given when initialization is unavailable for the session (ads can still be requested). */
public final class n9 implements InitializationStatus {
    private final zzbhv manager;

    public n9(zzbhv manager) {
        this.manager = manager;
    }

    @Override
    public Map<String, AdapterStatus> a() {
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds",
                StandInAds.adapterStatus("Initialization unavailable for this session (SDK " + manager.b() + ").", 0));
    }
}
