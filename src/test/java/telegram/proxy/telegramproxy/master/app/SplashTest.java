/*
 * Checks when the splash gives way to the list. The splash stays for the full splash time even if
 * the list arrives sooner, and past that time it shows a loading text until the list arrives.
 */
package telegram.proxy.telegramproxy.master.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import telegram.proxy.telegramproxy.master.R;
import telegram.proxy.telegramproxy.master.app.utils.NotificationsCenter;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppHost {

    @Test
    public void listInBeforeTheSplashTimeShowsWhenItEnds() throws Exception {
        serve("fetchProx", 200, proxies(1, 2));
        final boolean[] listIn = {false};
        // Registered before launch, so the list's notification cannot arrive before the observer
        // is in place.
        NotificationsCenter.getInstance(0).addObserver((id, account, args) -> listIn[0] = true, NotificationsCenter.listNotified);
        launch(0);
        await(() -> listIn[0]);
        assertEquals(View.VISIBLE, view(R.id.splash).getVisibility());

        // No splash_time is stored here, and the splash is gone once 4500 ms have passed.
        pass(4500 + FRAME);
        assertEquals(View.GONE, view(R.id.splash).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.recycler).getVisibility());
    }

    @Test
    public void lateListKeepsTheSplashWithTheLoadingText() throws Exception {
        prefs().edit().putInt("splash_time", 2000).commit();
        serve("fetchProx", 200, proxies(1, 2));
        holdResponses = true;
        launch(0);
        // holdResponses keeps the server's answers waiting on the gate, so the list has still not
        // arrived when the 2000 ms splash time ends.
        pass(2000 + FRAME);
        TextView name = (TextView) view(R.id.splash_app_name);
        assertEquals(View.VISIBLE, view(R.id.splash).getVisibility());
        assertEquals(View.GONE, view(R.id.splash_icon).getVisibility());
        assertEquals(activity.getString(R.string.isLoading), name.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.more_ads), name.getCurrentTextColor());

        gate.countDown();
        await(() -> view(R.id.splash).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(R.id.recycler).getVisibility());
    }
}
