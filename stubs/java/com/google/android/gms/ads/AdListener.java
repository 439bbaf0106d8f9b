// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run. See README.md.
package com.google.android.gms.ads;

/** Ad events, each empty until a listener overrides it. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
