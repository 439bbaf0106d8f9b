// Stand-in for the ad SDK (not served by any registry here): it shows no real ads, it lets the
// app's ad code run. See README.md.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {
    /** The code a failed load reports: no ad unit was given. */
    public static final int ERROR_CODE_NO_UNIT = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
