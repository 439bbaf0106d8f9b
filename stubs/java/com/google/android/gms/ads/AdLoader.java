// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run and logs what it is asked to do. See README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads from one unit: loadAds hands the asked number of ads to the native-ad listener
 * one at a time, or reports a failure when the unit id is empty. Events come on the main thread
 * after the call returns.
 */
public class AdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAds(AdRequest request, int count) {
        Log.i("Ads", "load " + count + " native ads " + adUnitId);
        if (adUnitId.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_UNIT);
                }
            });
            return;
        }
        for (int i = 1; i <= count; i++) {
            final UnifiedNativeAd ad = new UnifiedNativeAd(adUnitId, i);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    nativeListener.onUnifiedNativeAdLoaded(ad);
                }
            });
        }
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
