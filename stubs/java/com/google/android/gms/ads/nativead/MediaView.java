// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where a native ad's media goes; the stand-in's ads carry no media. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
