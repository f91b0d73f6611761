package com.brarora.chargingshow.view;

import c.m.a.c_2;
import c.m.a.m.b;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Playback callback that passes true to the shared player from c_2.d() when event l fires.
 */
public final class VideoCallback extends b {
    @Override
    public void l(String url, Object... objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        // The copy's result is discarded, so this line has no effect.
        Arrays.copyOf(objects, objects.length);
        c_2.d().b(true);
    }
}
