/*
 * Loads a batch of native ads into a static list shared by all instances, and announces each
 * arrival through NotificationsCenter's NativesLoaded event, passing the ad itself. The
 * constructor reads the unit id and batch size from Prefrences, destroys and clears ads kept from
 * an earlier instance, and then requests NUMBER_OF_ADS ads. If the first unit reports a failure,
 * loadNative2 repeats the request with a second unit, and that unit's failures are ignored. Both
 * loaders append to the same list.
 */
package telegram.proxy.telegramproxy.master.app.utils.advertise;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import telegram.proxy.telegramproxy.master.app.utils.NotificationsCenter;
import telegram.proxy.telegramproxy.master.app.utils.Prefrences;

public class NativeControler {
    /**
     * Static and overwritten by each constructor from the "NUMBER_OF_ADS" preference, which
     * defaults to 5; both loaders request this many ads.
     */
    public static int NUMBER_OF_ADS = 5;
    /**
     * Shared by every instance; consumers read it after a NativesLoaded notification.
     */
    public static List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Replaced by the second unit's loader when loadNative2 runs.
     */
    private AdLoader adLoader;

    public NativeControler(final Context activity)
    {


        String n_id1 = Prefrences.getString("set_n1", "YOUR_NATIVE_AD_UNIT_ID_1");
        NUMBER_OF_ADS = Prefrences.getInt("NUMBER_OF_ADS", 5);

        if (n_id1 != null) {
            // Ads from earlier instances are destroyed and dropped. New ads are appended in arrival
            // order.
            for (UnifiedNativeAd ad : mNativeAds) ad.destroy();
            mNativeAds.clear();
            AdLoader.Builder builder = new AdLoader.Builder(activity, n_id1);
            adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Store the loaded ad and notify listeners.
                    mNativeAds.add(unifiedNativeAd);
                    // The loaded ad travels with the event, so listeners can use it without
                    // searching the list.
                    NotificationsCenter.getInstance(0).postNotificationName(NotificationsCenter.NativesLoaded, unifiedNativeAd);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Fall back to the second ad unit.
                    loadNative2(activity);
                    // The fallback request has already been started when this log line runs.
                    Log.i("TAG", "onAdFailedToLoad: " + errorCode);
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            // Load the Native ads.
            adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
        }
    }

    /**
     * Does not clear mNativeAds, so any ads the first unit delivered before failing stay in the
     * list ahead of these.
     */
    private void loadNative2(Context context) {
        String n_id2 = Prefrences.getString("set_n2", "YOUR_NATIVE_AD_UNIT_ID_2");
        // With no second unit id, loading stops after the first unit's failure.
        if (n_id2 == null) return;
        AdLoader.Builder builder = new AdLoader.Builder(context, n_id2);
        adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Store the loaded ad and notify listeners.
                mNativeAds.add(unifiedNativeAd);
                NotificationsCenter.getInstance(0).postNotificationName(NotificationsCenter.NativesLoaded, unifiedNativeAd);
            }
        }).withAdListener(new AdListener() {
            // An empty body means a failure here ends loading with no further retry.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }
}
