// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run. See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId, Object settings) {
        Log.i("Ads", "initialize " + appId);
    }
}
