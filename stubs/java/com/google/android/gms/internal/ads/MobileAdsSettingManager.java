// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Collections;
import java.util.Map;

import c.j.b.c.e.a.p9;

/**
 * The setting manager behind zzbhv.d: G3 = set the initialization listener, X3 = set the adapter creator,
 * zze = initialize (the listener is told on the main looper), g1 = app id and context wrapper,
 * Z3 = request configuration.
 */
public final class MobileAdsSettingManager {
    private p9 initListener;
    private zzbve adapterCreator;
    private zzbip requestConfiguration;

    public void G3(p9 listener) throws RemoteException {
        this.initListener = listener;
    }

    public void X3(zzbve creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void zze() throws RemoteException {
        long start = SystemClock.elapsedRealtime();
        StandInAds.post(() -> {
            int latency = (int) (SystemClock.elapsedRealtime() - start);
            Map<String, AdapterStatus> statuses = Collections.singletonMap(
                    "com.google.android.gms.ads.MobileAds", StandInAds.adapterStatus("Initialized.", latency));
            if (initListener != null) initListener.a(() -> statuses);
        });
    }

    public void g1(String appId, ObjectWrapper<?> wrapper) throws RemoteException {
    }

    public void Z3(zzbip configuration) throws RemoteException {
        this.requestConfiguration = configuration;
    }
}
