/*
 * Checks how the launch with stored count 1 applies the fetchOps options. Each entry is stored in
 * MainPref by its type, and a response without an options list or a failed request sets isLink1 to
 * false.
 */
package telegram.proxy.telegramproxy.master.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends AppHost {

    private static String options(String... entries) {
        StringBuilder json = new StringBuilder("{\"options\":[");
        // Entries come in triples of type, key and value, so "boolean","shown","0" becomes
        // {"name":"boolean","m_key":"shown","m_value":"0"}.
        for (int i = 0; i < entries.length; i += 3)
            json.append(i > 0 ? "," : "").append(String.format("{\"name\":\"%s\",\"m_key\":\"%s\",\"m_value\":\"%s\"}", entries[i], entries[i + 1], entries[i + 2]));
        return json.append("]}").toString();
    }

    @Test
    public void optionsAreStoredByTheirType() throws Exception {
        serve("fetchOps", 200, options("string", "set_n2", "unit", "boolean", "RateAppEnabled", "1",
                "boolean", "shown", "0", "integer", "splash_time", "3000", "float", "ratio", "1.5"));
        launch(1);
        SharedPreferences prefs = prefs();
        await(() -> prefs.contains("splash_time"));
        assertEquals("unit", prefs.getString("set_n2", null));
        assertTrue(prefs.getBoolean("RateAppEnabled", false));
        assertFalse(prefs.getBoolean("shown", true));
        assertEquals(3000, prefs.getInt("splash_time", 0));
        // "1" reads as true and "0" as false, "3000" is stored as an int, and the unknown type
        // "float" is not stored at all.
        assertFalse(prefs.contains("ratio"));
    }

    @Test
    public void noOptionsListSwitchesToTheOtherServer() throws Exception {
        serve("fetchOps", 200, "{}");
        launch(1);
        await(() -> !prefs().getBoolean("isLink1", true));
    }

    @Test
    public void aFailedRequestSwitchesToTheOtherServer() throws Exception {
        pointAtNothingListening();
        launch(1);
        await(() -> !prefs().getBoolean("isLink1", true));
    }

    @Test
    public void aNonNumericIntegerStoresNothingFromThatResponse() throws Exception {
        serve("fetchOps", 200, options("string", "set_n2", "unit", "integer", "splash_time", "soon"));
        launch(1);
        await(() -> opsServed.get() == 1);
        // opsServed rises once the body is written, before the app has handled it, so the test
        // waits before checking that the bad integer left even the earlier set_n2 unstored and the
        // server unswitched.
        Thread.sleep(500);
        assertFalse(prefs().contains("set_n2"));
        assertTrue(prefs().getBoolean("isLink1", true));
    }
}
