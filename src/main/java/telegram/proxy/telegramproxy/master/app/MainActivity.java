/*
 * Shows a splash screen while the proxy list loads from the server, then shows either the sorted
 * list or an error message. Two events must both happen before the splash is hidden: the splash
 * timer ending and the listNotified notification arriving. Each handler records its own event in a
 * flag, and whichever runs second hides the splash and calls changeStatus. On each launch,
 * settings also counts app openings and uses that count to decide whether to refresh options, show
 * a full-screen ad or ask for a rating.
 */
package telegram.proxy.telegramproxy.master.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Collections;
import java.util.Comparator;

import telegram.proxy.telegramproxy.master.R;
import telegram.proxy.telegramproxy.master.app.Adapter.PagesAdapter;
import telegram.proxy.telegramproxy.master.app.utils.NotificationsCenter;
import telegram.proxy.telegramproxy.master.app.utils.RateDialog;
import telegram.proxy.telegramproxy.master.app.utils.advertise.FullControler;
import telegram.proxy.telegramproxy.master.app.utils.advertise.NativeControler;
import telegram.proxy.telegramproxy.master.app.utils.server.ApiHandler;
import telegram.proxy.telegramproxy.master.app.utils.server.model.Proxies;
import telegram.proxy.telegramproxy.master.app.utils.server.model.Proxy;

public class MainActivity extends AppCompatActivity implements NotificationsCenter.NotificationCenterDelegate {

    private RecyclerView recyclerView;
    private PagesAdapter mAdapter;
    private Proxies proxies;

    /**
     * Static, so it can be reached without an activity reference; each onCreate replaces it with a
     * new controller.
     */
    public static FullControler fullHandler;
    public NativeControler nativeHandler;
    /**
     * isLoaded and splashEnd record the two events that must both occur before the splash is
     * hidden.
     */
    private boolean isLoaded = false;
    private boolean splashEnd = false;

    private RelativeLayout splash;
    // 0 = failed to load, 1 = server error, 2 = no items, 3 = loaded
    private int status = 0;

    private LinearLayout error_layout;
    private TextView error_txt;
    private ImageView error_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fullHandler = new FullControler(this);
        nativeHandler = new NativeControler(this);
        splash = findViewById(R.id.splash);
        splash.setVisibility(View.VISIBLE);

        error_layout = findViewById(R.id.error_layout);
        error_txt = findViewById(R.id.error_txt);
        error_img = findViewById(R.id.error_image);

        ShimmerTextView splash_app_name = findViewById(R.id.splash_app_name);
        Shimmer shimmer = new Shimmer();
        shimmer.setDuration(2000);
        shimmer.setRepeatCount(15);
        shimmer.start(splash_app_name);


        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(Integer.MIN_VALUE);
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setItemViewCacheSize(60);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The answer can come before the window is attached, so the list observer is added first.
        NotificationsCenter.getInstance(0).addObserver(this, NotificationsCenter.listNotified);
        // The result comes back later through didReceivedNotification as a listNotified event.
        ApiHandler.getInstance().loadData();

        startSplash();
        settings();
    }

    private void startSplash() {
        // Splash duration in milliseconds, read from preferences with 4500 as the default.
        int splash_time = Applications.prefrences.getInt("splash_time", 4500);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashEnd = true;
                // If the data has already arrived, the list or error is shown now. Otherwise the
                // splash stays up with a loading text until didReceivedNotification finishes.
                if (isLoaded) {
                    splash.setVisibility(View.GONE);
                    changeStatus();
                } else {
                    findViewById(R.id.splash_icon).setVisibility(View.GONE);
                    ((ShimmerTextView) findViewById(R.id.splash_app_name)).setText(getResources().getString(R.string.isLoading));
                    ((ShimmerTextView) findViewById(R.id.splash_app_name)).setTextColor(getResources().getColor(R.color.more_ads));
                }
            }
        }, splash_time);
    }

    private void init(Proxies list) {

        // Sorts in place by id from largest to smallest because a2 is compared to a1; for example,
        // ids 3, 10, 7 become 10, 7, 3.
        Collections.sort(list.getProxies(), new Comparator<Proxy>() {
            @Override
            public int compare(Proxy a1, Proxy a2) {
                return Integer.valueOf(a2.getId()).compareTo(Integer.valueOf(a1.getId()));
            }
        });

        NotificationsCenter.configCenter();

        // A new adapter is built on each call and replaces any earlier one on the list.
        mAdapter = new PagesAdapter(list, this);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {

        if (id == NotificationsCenter.listNotified) {
            // args[0] is the status code. args[1] is read as the Proxies list only when the status
            // is 3.
            status = (int) args[0];
            isLoaded = true;
            if (status == 3) {
                proxies = (Proxies) args[1];
            }
            // Before the splash timer ends, the result is only stored, and startSplash shows it
            // later.
            if (splashEnd) {
                splash.setVisibility(View.GONE);
                changeStatus();
            }
        }
    }

    private void changeStatus() {
        // A status outside 0 to 3 matches no case, so this method changes no view.
        switch (status) {
            case 0:
                error_layout.setVisibility(View.VISIBLE);
                error_txt.setText(getResources().getString(R.string.FaildToLoad));
                break;
            case 1:
                error_layout.setVisibility(View.VISIBLE);
                error_txt.setText(getResources().getString(R.string.ServerError));
                break;
            case 2:
                error_layout.setVisibility(View.VISIBLE);
                error_txt.setText(getResources().getString(R.string.NoItemAvailable));
                break;
            case 3:
                error_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                init(proxies);
                break;
        }
    }

    private void settings() {
        // Counts launches. The value read runs from 0 to 99, because a stored 100 is reset to 0,
        // and the value stored is always one more than the value read. The checks below use the
        // value read; for example, a launch reading 4 runs checkOptions (4 % 3 = 1) and also
        // schedules the full-screen ad (4 % 5 = 4).
        int openTime = Applications.prefrences.getInt("openTime", 0);
        if (openTime == 100)
            openTime = 0;
        Applications.prefrences.getEditor().putInt("openTime", openTime + 1).apply();

        if (openTime % 3 == 1)
            ApiHandler.getInstance().checkOptions();


        if (openTime % 5 == 4) {
            // Delay in milliseconds before the full-screen ad is shown, with 1500 as the default.
            int full_time = Applications.prefrences.getInt("start_full_time", 1500);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    fullHandler.showAd();
                }
            }, full_time);
        }

        if (openTime % 5 == 2) {
            // The rate dialog can appear on reads 2, 7, 12 and so on, but only while
            // RateAppEnabled is true and rated10 is unset.
            if (Applications.prefrences.getBoolean("RateAppEnabled", true) &&
                    !Applications.prefrences.getBoolean("rated10", false))
                RateDialog.showWithoutCount(MainActivity.this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again whenever the window is attached, pairing with the removal in
        // onDetachedFromWindow.
        NotificationsCenter.getInstance(0).addObserver(this, NotificationsCenter.listNotified);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationsCenter.getInstance(0).removeObserver(this, NotificationsCenter.listNotified);
    }
}
