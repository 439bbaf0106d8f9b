/*
 * Binds one native ad into a list row, or waits for it to arrive. init records the row's index,
 * then either shows the ad at that index in NativeControler.mNativeAds or registers with the
 * account-0 notification center. Each NativesLoaded post re-runs init with the stored index until
 * enough ads have loaded, and then the cell unregisters itself.
 */
package telegram.proxy.telegramproxy.master.app.cell;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import telegram.proxy.telegramproxy.master.R;
import telegram.proxy.telegramproxy.master.app.utils.NotificationsCenter;
import telegram.proxy.telegramproxy.master.app.utils.advertise.NativeControler;
import telegram.proxy.telegramproxy.master.app.utils.advertise.UnifiedNativeAdViewHolder;

/**
 * An ad row: shows native ad number index of NativeControler.mNativeAds, or waits for the
 * NativesLoaded notification that brings it.
 */
public class NativeCell extends FrameLayout implements NotificationsCenter.NotificationCenterDelegate {

    private UnifiedNativeAdView adView;
    private int index;

    public NativeCell(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.cell_native, this);
        adView = new UnifiedNativeAdViewHolder(this).getAdView();
    }

    public void init(int index) {
        this.index = index;
        // Index 0 needs one loaded ad and index 2 needs three. The removal drops a registration
        // left from an earlier wait, for example when a recycled cell is rebound to an index whose
        // ad has already loaded.
        if (index < NativeControler.mNativeAds.size()) {
            NotificationsCenter.getInstance(0).removeObserver(this, NotificationsCenter.NativesLoaded);
            show(NativeControler.mNativeAds.get(index));
        } else {
            NotificationsCenter.getInstance(0).addObserver(this, NotificationsCenter.NativesLoaded);
        }
    }

    private void show(UnifiedNativeAd ad) {
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Re-runs init with the index kept from the last binding, so a cell rebound in the
        // meantime waits for its new index, not the old one.
        if (id == NotificationsCenter.NativesLoaded)
            init(index);
    }
}
