package telegram.proxy.telegramproxy.master.app;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import telegram.proxy.telegramproxy.master.R;

/**
 * The start example, not part of a plain test run: starts the app against the server given as
 * -Dserver=URL, lets the splash time pass, and prints what the screen shows.
 * See README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppHost {

    @Test
    public void start() throws Exception {
        url = System.getProperty("server", "http://127.0.0.1:8000/");
        launch(0);
        pass(prefs().getInt("splash_time", 4500));
        await(() -> view(R.id.splash).getVisibility() == View.GONE);
        System.out.println("\n=== " + activity.getTitle() + " ===");
        if (view(R.id.error_layout).getVisibility() == View.VISIBLE)
            System.out.println(text(view(R.id.error_txt)));
        else
            for (View row : rows())
                System.out.println(text(row));
    }
}
