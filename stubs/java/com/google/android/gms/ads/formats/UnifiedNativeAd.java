// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run. See README.md.
package com.google.android.gms.ads.formats;

import android.util.Log;

/** A native ad whose texts are made from its unit id and its number in the load. */
public class UnifiedNativeAd {
    private final String adUnitId;
    private final int number;

    public UnifiedNativeAd(String adUnitId, int number) {
        this.adUnitId = adUnitId;
        this.number = number;
    }

    public String getHeadline() {
        return "Ad " + number + " of " + adUnitId;
    }

    public String getBody() {
        return "Sample native ad number " + number + " from unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open ad " + number;
    }

    public void destroy() {
        Log.i("Ads", "destroy native ad " + number + " " + adUnitId);
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
