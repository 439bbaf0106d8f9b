/*
 * Runs two interstitial ad slots, where the second serves as a backup for the first. The
 * constructor reads the app id and two unit ids from Prefrences, initializes the ads SDK, attaches
 * listeners and starts loading only the first slot. The second slot loads when the first fails to
 * load. Each slot reloads itself after its ad closes. showAd shows the first slot if it is ready,
 * otherwise the second.
 */
package telegram.proxy.telegramproxy.master.app.utils.advertise;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import telegram.proxy.telegramproxy.master.app.utils.Prefrences;

public class FullControler {
    public InterstitialAd full1;
    public InterstitialAd full2;
    /**
     * These flags only mirror the listener callbacks; showAd asks each InterstitialAd.isLoaded()
     * directly instead.
     */
    public boolean isLoaded1 = false;
    public boolean isLoaded2 = false;
    /**
     * Gates showAd: when it is false the constructor skipped creating full1 and full2, so they are
     * still null.
     */
    private boolean isLoaded = false;


    public FullControler(final Context activity) {

        String base = Prefrences.getString("set_base", "YOUR_ADMOB_APP_ID");
        String f_id1 = Prefrences.getString("set_f1", "YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        String f_id2 = Prefrences.getString("set_f2", "YOUR_INTERSTITIAL_AD_UNIT_ID_2");

        // Only in this branch are the ads objects created, so loadAd1, loadAd2 and showAd rely on
        // it having run.
        if (base != null) {
            isLoaded = true;
            MobileAds.initialize(activity,
                    base, null);
            full1 = new InterstitialAd(activity);
            full1.setAdUnitId(f_id1);
            full2 = new InterstitialAd(activity);
            full2.setAdUnitId(f_id2);

            full1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    isLoaded1 = true;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    isLoaded1 = false;
                    // A failure of the first slot triggers one load of the backup; the backup's
                    // own failure listener does not retry.
                    loadAd2();
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    isLoaded1 = false;
                    // Reloading right after close gives the next showAd a ready ad without an
                    // extra call.
                    full1.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClicked() {

                }
            });

            full2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    isLoaded2 = true;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    isLoaded2 = false;
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    isLoaded2 = false;
                    full2.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClicked() {

                }
            });

            loadAd1();
        }else {
            isLoaded = false;
        }

    }

    public void loadAd1() {
        full1.loadAd(new AdRequest.Builder().build());
    }

    public void loadAd2() {
        full2.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        // Returns before any use of full1 or full2 when they were never created.
        if (!isLoaded) return;
        try {
            if (full1.isLoaded()) {
                full1.show();

            } else if (full2.isLoaded()) {
                full2.show();
            }

        } finally {
            // Runs even if show() throws, and also when the second slot was shown.
            isLoaded1 = false;
        }
    }
}
