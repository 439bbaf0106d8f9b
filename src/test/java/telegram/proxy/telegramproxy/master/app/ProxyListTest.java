/*
 * Checks the proxy list the app builds from fetchProx: the order of the rows, the ad rows among
 * them, the link a tap opens and the message shown for each kind of failure.
 */
package telegram.proxy.telegramproxy.master.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import telegram.proxy.telegramproxy.master.R;
import telegram.proxy.telegramproxy.master.app.cell.NativeCell;
import telegram.proxy.telegramproxy.master.app.cell.ProxyCell;
import telegram.proxy.telegramproxy.master.app.utils.Prefrences;

@RunWith(RobolectricTestRunner.class)
public class ProxyListTest extends AppHost {

    @Test
    public void everyProxyShowsOnceHighestIdFirstWithAdRowsBetween() throws Exception {
        serve("fetchProx", 200, proxies(5, 12, 3, 40, 7, 21, 9));
        launchAndWaitForTheList();

        List<View> rows = rows();
        // Highest id first, with ad rows at each position where position % 5 == 1, so the rows run
        // P40, ad, P21, P12, P9, P7, ad, P5, P3, nine in all.
        int[] expected = {40, 21, 12, 9, 7, 5, 3};
        int next = 0;
        for (int position = 0; position < rows.size(); position++) {
            if (position % 5 == 1) {
                assertTrue(rows.get(position) instanceof NativeCell);
            } else {
                assertTrue(rows.get(position) instanceof ProxyCell);
                int id = expected[next++];
                // The check uses endsWith because the row's text starts with the country name.
                assertTrue(text(rows.get(position)).endsWith("s" + id + ".test:" + (1000 + id)));
            }
        }
        // Each proxy was found exactly once, so none was dropped or shown twice.
        assertEquals(expected.length, next);

        // back up to the top after scrolling to the end
        assertTrue(text(row((RecyclerView) view(R.id.recycler), 0)).endsWith("s40.test:1040"));
    }

    @Test
    public void aTapOpensTheProxyLink() throws Exception {
        serve("fetchProx", 200, proxies(3, 8));
        launchAndWaitForTheList();

        View first = rows().get(0);
        // Id 8 is listed first, and its country is 8 % 13 = 8, as proxies() sets it.
        assertEquals(Prefrences.countries[8] + " | s8.test:1008", text(first));
        first.performClick();
        // Robolectric records the click's intent, so its action and link can be read back here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tg://proxy?server=s8.test&port=1008&secret=ab8", intent.getDataString());
    }

    @Test
    public void anHttpErrorShowsServerError() throws Exception {
        // Status 500 with a parseable body still counts as a server error, not as an empty list.
        serve("fetchProx", 500, "{}");
        launchAndWaitForTheList();
        assertEquals(activity.getString(R.string.ServerError), text(view(R.id.error_txt)));
        assertEquals(View.VISIBLE, view(R.id.error_layout).getVisibility());
    }

    @Test
    public void anEmptyListShowsNoItemAvailable() throws Exception {
        serve("fetchProx", 200, proxies());
        launchAndWaitForTheList();
        assertEquals(activity.getString(R.string.NoItemAvailable), text(view(R.id.error_txt)));
    }

    @Test
    public void nothingListeningShowsFaildToLoad() throws Exception {
        // The port is taken and then freed, so the connection is refused and the request fails
        // outright.
        pointAtNothingListening();
        launchAndWaitForTheList();
        assertEquals(activity.getString(R.string.FaildToLoad), text(view(R.id.error_txt)));
    }
}
