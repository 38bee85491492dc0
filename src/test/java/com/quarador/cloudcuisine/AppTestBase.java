package com.quarador.cloudcuisine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.BackendServer;

/** Starts the backend replacement once, in this JVM, and points the app's setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        // One server for each Robolectric sandbox (class loader); the setting points at this one.
        server = BackendServer.running() != null ? BackendServer.running() : BackendServer.start(0);
        System.setProperty("cloudcuisine.server", "http://127.0.0.1:" + server.port());
        server.reset();
        // Screens of earlier tests stay subscribed to the app's event bus: give this test a fresh one.
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create()));
    }

    /** Lets the answers still on their way land in this test, not in the next one's main looper. */
    @After
    public void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** A tap long after the last one, so the app's double-tap guards let it through. */
    protected static void click(View view) throws Exception {
        pastTapGuards();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the app's last taps (Common.isFastClick and its pay twin) and lets a second go by. */
    private static void pastTapGuards() throws Exception {
        for (String name : new String[]{"lastClickTime", "lastPayTime"}) {
            Field field = Common.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A finger tap on a view inside a list row, as the list's item touch listeners see it: down and up at
     * the view's centre in the list's coordinates, long after the last tap (see {@link #click}).
     */
    protected static void tapRow(androidx.recyclerview.widget.RecyclerView list, View view) throws Exception {
        pastTapGuards();
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the row at that position into view and returns it. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        org.junit.Assert.assertNotNull("row " + position, row);
        return row;
    }

    /** The text of the TextView with that id under the view (a row, say). */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView with that id under the view was given. */
    protected static int image(View view, int id) {
        return shadowOf(((android.widget.ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The activity's fragment of that type (a tab's, say), or null. */
    protected static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** How many of the SKU the account has in its cart on the server. */
    protected static int inCart(String phone, String skuId) {
        for (com.google.gson.JsonElement line : server.listOf("carts", server.accountByPhone(phone))) {
            if (line.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return line.getAsJsonObject().get("num").getAsInt();
            }
        }
        return 0;
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    protected static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(latest.getView());
    }

    /** Taps the button showing exactly this text in the dialog on top (AlertView's buttons), once it shows. */
    protected static void clickInDialog(String text) throws Exception {
        waitUntil(() -> inDialog(text) != null);
        click(inDialog(text));
    }

    /** The view showing exactly this text in the dialog on screen, or null. */
    protected static TextView inDialog(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
    }

    /** The view (this one or one inside it) showing exactly this text, or null. */
    protected static TextView withText(View view, String text) {
        return firstText(view, text::equals);
    }

    /** The first text shown in the view or inside it, or null. */
    private static String textIn(View view) {
        TextView found = firstText(view, text -> true);
        return found == null ? null : found.getText().toString();
    }

    /** The first TextView, depth first from the view itself, whose text passes the test, or null. */
    private static TextView firstText(View view, java.util.function.Predicate<String> wanted) {
        if (view instanceof TextView && wanted.test(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((android.view.ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The intent of the next screen the app starts (waits for it). */
    protected static Intent started() throws Exception {
        final Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Waits for the next activity the app starts, and brings it up with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static String pageServer;

    /** The address of a server that answers every request with an HTML page (a proxy's error page). */
    protected static String pageServer() throws Exception {
        if (pageServer == null) {
            com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes();
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            });
            http.start();
            pageServer = "http://127.0.0.1:" + http.getAddress().getPort();
        }
        return pageServer;
    }

    /** Logs in through the server as LoginActivity does, and stores what it stores. */
    protected static void loginAs(String phone, String pwd) throws Exception {
        String body = "{\"username\":\"" + phone + "\",\"password\":\"" + pwd + "\"}";
        Request request = new Request.Builder().url(System.getProperty("cloudcuisine.server") + "/service/sys/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonObject("result");
            SPUtils.put("login_token", result.get("token").getAsString());
            SPUtils.put("is_login", true);
            SPUtils.put("is_auth", result.get("auth").getAsString());
        }
    }
}
