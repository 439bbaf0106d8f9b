// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run. See README.md.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where an ad's video or main image would go; here a plain, empty layout. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
