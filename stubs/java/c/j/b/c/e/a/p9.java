// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package c.j.b.c.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzbhv;

import java.util.ArrayList;
import java.util.List;

/** The settings manager's initialization listener: marks it initialized and tells every waiting listener. */
public final class p9 {
    private final zzbhv manager;

    public p9(zzbhv manager) {
        this.manager = manager;
    }

    public void a(InitializationStatus status) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (manager.c) {
            manager.e = false;
            manager.f = true;
            manager.h = status;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.a(status);
        }
    }
}
