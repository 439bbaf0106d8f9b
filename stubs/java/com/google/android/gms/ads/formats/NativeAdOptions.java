// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run. See README.md.
package com.google.android.gms.ads.formats;

/** Options for native ads; it carries none. */
public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
