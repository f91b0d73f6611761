// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package c.j.b.c.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzbhv;

/** Tells one listener the manager's status (zzbhv.h) when initialization is unavailable. */
public final class m9 implements Runnable {
    private final zzbhv manager;
    private final OnInitializationCompleteListener listener;

    public m9(zzbhv manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.c) {
            manager.b.remove(listener);
        }
        listener.a(manager.h);
    }
}
