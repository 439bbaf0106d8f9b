package telegram.proxy.telegramproxy.master.app;

import android.app.Application;
import android.content.Context;

import telegram.proxy.telegramproxy.master.app.utils.Prefrences;

/**
 * The manifest's application. It hands Prefrences the context it opens "MainPref" with, and gives
 * the app one place to reach the preferences through.
 */
public class Applications extends Application {

    public static Context baseContext;
    public static Prefrences prefrences;

    @Override
    public void onCreate() {
        super.onCreate();
        baseContext = getApplicationContext();
        prefrences = new Prefrences();
    }
}
