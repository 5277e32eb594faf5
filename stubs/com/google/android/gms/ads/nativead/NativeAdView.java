// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads): ads are not rebuilt, so this is a
// plain FrameLayout that holds a template's views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
