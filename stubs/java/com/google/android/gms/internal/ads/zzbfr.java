// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The ad manager of one unit: n1 = app open options, M0 = app open listener, D = load (the result is posted on the
 * main looper: an AppOpenAd for a non-empty unit id, a LoadAdError for an empty one).
 */
public final class zzbfr {
    private final zzbdp adSize;
    private final String adUnitId;
    private zzbdv options;
    private zzaxn listener;

    zzbfr(zzbdp adSize, String adUnitId) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public void n1(zzbdv options) throws RemoteException {
        this.options = options;
    }

    public void M0(zzaxn listener) throws RemoteException {
        this.listener = listener;
    }

    public boolean D(zzbhn request) throws RemoteException {
        zzaxn target = listener;
        StandInAds.post(() -> {
            if (target == null) return;
            // Any non-empty id loads here; the SDK can still fail a load for no fill or a network
            // error.
            if (!StandInAds.isValid(adUnitId)) {
                target.b(StandInAds.invalidUnitError());
                return;
            }
            target.a(new AppOpenAd() {
                private FullScreenContentCallback fullScreenContentCallback;

                @Override
                public void a(FullScreenContentCallback callback) {
                    this.fullScreenContentCallback = callback;
                }

                @Override
                public void b(Activity activity) {
                    StandInAds.present(adUnitId, fullScreenContentCallback, null);
                }
            });
        });
        return true;
    }
}
