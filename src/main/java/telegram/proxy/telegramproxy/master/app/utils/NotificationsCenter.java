package telegram.proxy.telegramproxy.master.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Notifications by id, one center per account. Observers are always called on the main thread:
 * a post from another thread (such as a network callback) is handed to the main looper.
 */
public class NotificationsCenter {

    // args: the status code (0 failed, 1 server error, 2 no items, 3 loaded), then the list
    public static final int listNotified = 1;
    // args: the native ad that has just arrived
    public static final int NativesLoaded = 2;

    private static final SparseArray<NotificationsCenter> instances = new SparseArray<>();

    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();
    private final int account;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private NotificationsCenter(int account) {
        this.account = account;
    }

    public static synchronized NotificationsCenter getInstance(int account) {
        NotificationsCenter center = instances.get(account);
        if (center == null) {
            center = new NotificationsCenter(account);
            instances.put(account, center);
        }
        return center;
    }

    /**
     * Called before a new list adapter is made: the cells of the list being replaced stop waiting
     * for native ads.
     */
    public static void configCenter() {
        getInstance(0).observers.remove(NativesLoaded);
    }

    public void addObserver(NotificationCenterDelegate delegate, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        if (!list.contains(delegate))
            list.add(delegate);
    }

    public void removeObserver(NotificationCenterDelegate delegate, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null)
            list.remove(delegate);
    }

    public void postNotificationName(final int id, final Object... args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    postNotificationName(id, args);
                }
            });
            return;
        }
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null)
            return;
        // A copy, so that an observer may remove itself while it is called.
        for (NotificationCenterDelegate delegate : new ArrayList<>(list))
            delegate.didReceivedNotification(id, account, args);
    }
}
