/*
 * Checks native ad rows and the interstitial against the stub ad SDK, whose loader logs each
 * request under the "Ads" tag and builds ads whose texts name the unit and the ad's number. Native
 * ads are read from the rows of a ten-proxy list; interstitial timing is checked by moving the
 * clock and reading the logs.
 */
package telegram.proxy.telegramproxy.master.app;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppHost {

    private List<String> adRows(String n1, String n2) throws Exception {
        prefs().edit().putString("set_n1", n1).putString("set_n2", n2).commit();
        serve("fetchProx", 200, proxies(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
        launchAndWaitForTheList();
        List<String> ads = new ArrayList<>();
        List<View> rows = rows();
        // Ad rows sit at positions 1, 6, 11 and so on; ten proxies make thirteen rows, so three
        // ads are read.
        for (int position = 1; position < rows.size(); position += 5)
            ads.add(text(rows.get(position)));
        return ads;
    }

    @Test
    public void adRowsShowTheAdsInOrder() throws Exception {
        List<String> ads = adRows("native-one", "native-two");
        assertEquals(3, ads.size());
        for (int k = 0; k < ads.size(); k++)
            assertEquals("Ad " + (k + 1) + " of native-one | Sample native ad number " + (k + 1) + " from unit native-one | Open ad " + (k + 1), ads.get(k));
    }

    @Test
    public void adsComeFromTheSecondUnitWhenTheFirstFails() throws Exception {
        // An empty unit id makes the stub loader report a failure, so the second ad row holds the
        // second ad from the set_n2 unit.
        assertEquals("Ad 2 of native-two", adRows("", "native-two").get(1).split(" \\| ")[0]);
    }

    private static List<String> adLogs(String start) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
            if (item.msg.startsWith(start))
                logs.add(item.msg);
        return logs;
    }

    private void launchWhereTheInterstitialShows(String f1) throws Exception {
        prefs().edit().putString("set_f1", f1).putString("set_f2", "full-two").commit();
        serve("fetchProx", 200, proxies(1));
        launch(4);
        pass(1499);
        assertEquals(0, adLogs("show").size());
        // The extra frame lets the show post that falls due at 1500 ms run, since it waits behind
        // a frame that is due at the same time.
        pass(1 + FRAME);
    }

    @Test
    public void theInterstitialShowsAfterStartFullTimeAndLoadsAgainWhenClosed() throws Exception {
        launchWhereTheInterstitialShows("full-one");
        assertEquals(singletonList("show interstitial full-one"), adLogs("show"));
        pass(FRAME);
        // Two load logs for full-one: the first load, and the one after the shown ad closed.
        assertEquals(2, adLogs("load interstitial full-one").size());
    }

    @Test
    public void theSecondInterstitialUnitShowsWhenTheFirstFails() throws Exception {
        launchWhereTheInterstitialShows("");
        assertEquals(singletonList("show interstitial full-two"), adLogs("show"));
    }
}
