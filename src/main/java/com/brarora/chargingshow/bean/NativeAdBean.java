/*
 * Ad list item (type 2) that pairs a NativeView built from the given context with a background
 * picked at random from five mipmap resources. isLoaded starts false, and it changes only through
 * its setter, as do the view and the background.
 */
package com.brarora.chargingshow.bean;

import android.content.Context;

import com.common.ads.ad.NativeView;
import com.brarora.chargingshow.R;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

public final class NativeAdBean extends MaterialBean {
    //原生广告是否已加载
    private boolean isLoaded;
    private final Integer[] imgs = {
            R.mipmap.temp_bg,
            R.mipmap.temp_bg_1,
            R.mipmap.temp_bg_2,
            R.mipmap.temp_bg_3,
            R.mipmap.temp_bg_4
    };
    private NativeView nativeView;
    //背景图片
    private int bgPath;

    public NativeAdBean(Context context) {
        super(2);
        nativeView = new NativeView(context);
        // A new pick is made for each instance, so separate ad items can show different
        // backgrounds.
        bgPath = ArraysKt.random(imgs, Random.Default);
    }

    public final int getBgPath() {
        return bgPath;
    }

    public final Integer[] getImgs() {
        return imgs;
    }

    public final NativeView getNativeView() {
        return nativeView;
    }

    public final boolean isLoaded() {
        return isLoaded;
    }

    public final void setBgPath(int bgPath) {
        this.bgPath = bgPath;
    }

    public final void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    public final void setNativeView(NativeView nativeView) {
        this.nativeView = nativeView;
    }
}
