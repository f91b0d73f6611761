// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The rewarded ad manager of one unit: k3 = load (result posted on the main looper through zzcdg). */
public final class zzcct {
    private final String adUnitId;

    zzcct(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void k3(zzbhn request, zzcdg listener) throws RemoteException {
        StandInAds.post(() -> {
            if (StandInAds.isValid(adUnitId)) listener.a();
            else listener.b(StandInAds.invalidUnitError());
        });
    }
}
