package telegram.proxy.telegramproxy.master.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import telegram.proxy.telegramproxy.master.R;
import telegram.proxy.telegramproxy.master.app.utils.NotificationsCenter;
import telegram.proxy.telegramproxy.master.app.utils.Prefrences;
import telegram.proxy.telegramproxy.master.app.utils.server.ApiClient;

/**
 * The host's part in the tests and the start example: a server on 127.0.0.1 for the app, "Serapp"
 * pointing at it, MainActivity launched, and the screen read back.
 */
public abstract class AppHost {

    /** The app's base URL; the test server's unless it is set first. */
    protected String url;
    /** Responses wait for this; launch opens it unless holdResponses is set. */
    protected final CountDownLatch gate = new CountDownLatch(1);
    protected boolean holdResponses;
    protected final AtomicInteger opsServed = new AtomicInteger();
    protected MainActivity activity;
    private HttpServer server;

    @Before
    public void startFromKnownState() throws Exception {
        // Frames come as the clock moves, as on a phone: else Robolectric moves the clock through the
        // whole splash animation (over 30 s) as soon as the window shows.
        ShadowChoreographer.setPaused(true);
        // Robolectric keeps the app's static fields between tests.
        staticField(ApiClient.class, "retrofit").set(null, null);
        staticField(Prefrences.class, "preferences").set(null, null);
        ((SparseArray<?>) staticField(NotificationsCenter.class, "instances").get(null)).clear();
    }

    @After
    public void stopServer() {
        gate.countDown();
        if (server != null)
            server.stop(0);
    }

    private static Field staticField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Serves body with the status at path (fetchProx or fetchOps); other paths answer 404. */
    protected void serve(final String path, final int status, String body) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/" + path, exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            if (path.equals("fetchOps"))
                opsServed.incrementAndGet();
        });
    }

    protected static String proxies(int... ids) {
        StringBuilder json = new StringBuilder("{\"proxies\":[");
        for (int id : ids)
            json.append(json.length() > 12 ? "," : "").append(String.format(
                    "{\"id\":%d,\"server\":\"s%d.test\",\"port\":%d,\"secret\":\"ab%d\",\"country\":%d}", id, id, 1000 + id, id, id % 13));
        return json.append("]}").toString();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainPref", Context.MODE_PRIVATE);
    }

    /** Launches MainActivity as the launcher does, on a launch whose stored count is openTime. */
    protected void launch(int openTime) {
        prefs().edit().putString("Serapp", url).putInt("openTime", openTime).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (!holdResponses)
            gate.countDown();
    }

    /** Launches with no splash time and waits until the splash is gone. */
    protected void launchAndWaitForTheList() throws InterruptedException {
        prefs().edit().putInt("splash_time", 0).commit();
        launch(0);
        await(() -> view(R.id.splash).getVisibility() == View.GONE);
    }

    /** Points the app at a port on 127.0.0.1 where nothing listens. */
    protected void pointAtNothingListening() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + free.getLocalPort() + "/";
        }
    }

    /** Robolectric's frame time. A post that falls due waits behind a frame that is due. */
    protected static final int FRAME = 15;

    /** Moves the clock on by millis and runs what falls due, frames too. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper a frame at a time until the condition holds, for up to ten seconds (the
     * clock moves 3 s at most).
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            pass(FRAME);
            if (condition.getAsBoolean())
                return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    /** Scrolls to each row in turn, to the end of the list, and returns the row views. */
    protected List<View> rows() {
        RecyclerView recycler = (RecyclerView) view(R.id.recycler);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++)
            rows.add(row(recycler, i));
        return rows;
    }

    protected static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        pass(FRAME);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    /** A row's non-empty texts, joined with " | ". */
    protected static String text(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty())
                    text.append(text.length() > 0 ? " | " : "").append(child);
            }
        return text.toString();
    }
}
