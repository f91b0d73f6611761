// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

/**
 * A native ad made from its unit id: d() headline, b() body, c() call to action, e() icon, f() star rating (0-5);
 * a() destroys it. A click on the call-to-action view of its NativeAdView reaches the AdListener.
 */
public class NativeAd {
    private final String adUnitId;
    private final String name;
    private AdListener adListener;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.name = adUnitId.substring(adUnitId.lastIndexOf('/') + 1);
        this.adListener = adListener;
    }

    public void a() {
        destroyed = true;
        adListener = null;
    }

    public String b() {
        return "Native ad of unit " + adUnitId;
    }

    public String c() {
        return "Open " + name;
    }

    public String d() {
        return "Ad " + name;
    }

    public Image e() {
        int color = 0xFF000000 | adUnitId.hashCode();
        return new Image() {
            @Override
            public Drawable a() {
                return new ColorDrawable(color);
            }
        };
    }

    public Double f() {
        // Unlike the real SDK's advertiser rating, which may be null, this is 3.0 to 5.0 from the
        // unit id hash.
        return 3.0 + Math.floorMod(adUnitId.hashCode(), 5) * 0.5;
    }

    void recordClick() {
        if (destroyed || adListener == null) return;
        adListener.onAdClicked();
        adListener.onAdOpened();
    }

    /** An image of the ad: a() = its drawable. */
    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
