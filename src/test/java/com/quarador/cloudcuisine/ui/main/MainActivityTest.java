/*
 * Drives the main screen against the fake server in four scenarios. A logged-in account sees its
 * cart count, and tapping the cart tab selects that tab, posts a cart-count event and stores the
 * tab index. A guest gets no cart badge. A login made while the screen is built takes effect after
 * a pause and resume. A token the server refuses sends the user back to login with the login flag
 * cleared. Each test builds its own MainActivity through Robolectric, and two of them first wait
 * for the service phone stored under "KFDH".
 */
package com.quarador.cloudcuisine.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchAndCartCountAndServicePhoneComeFromTheServer() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView cartNum = main.findViewById(R.id.tv_cart_num);
        // The badge is filled only after the cart request answers, so the test waits for it to
        // become visible before it reads the count.
        waitUntil(() -> cartNum.getVisibility() == View.VISIBLE);
        assertEquals("3", cartNum.getText().toString());
        waitUntil(() -> "057112345678".equals(SPUtils.get("KFDH", "")));

        final String[] shown = new String[1];
        // The subscription is made before the tab click so that the event posted by the click is
        // caught; the one-element array lets the lambda hand the code back, because a lambda can
        // only capture effectively final locals.
        RxBus.getDefault().toObservable(RefreshCartNumEvent.class).subscribe(e -> shown[0] = e.getCode());
        click(main.findViewById(R.id.tab_cart));
        assertTrue(main.findViewById(R.id.tab_cart).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
        assertEquals("2", shown[0]);
        assertEquals(2, (int) SPUtils.get("main_page", 0));
    }

    @Test
    public void guestSeesNoCartCount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "057112345678".equals(SPUtils.get("KFDH", "")));
        // Waiting for the service phone first means the startup requests have run, so GONE is
        // checked after them rather than before they could change it.
        assertEquals(View.GONE, main.findViewById(R.id.tv_cart_num).getVisibility());
    }

    @Test
    public void returningAfterLoginRefreshesTheShownTab() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        View goLogin = controller.get().findViewById(R.id.tv_go_login);
        waitUntil(() -> goLogin.getVisibility() == View.VISIBLE);
        loginAs("13800000001", "123456");
        // Pausing and resuming the same screen replays its lifecycle, which is what is expected to
        // pick up the login made after setup and hide the go-login view.
        controller.pause().resume();
        waitUntil(() -> goLogin.getVisibility() == View.GONE);
    }

    @Test
    public void refusedTokenSendsBackToLogin() throws Exception {
        loginAs("13800000001", "123456");
        // After a real login the stored flag says logged in, but the token is replaced by one the
        // fake server does not know.
        SPUtils.put("login_token", "stale");
        Robolectric.buildActivity(MainActivity.class).setup();
        next(LoginActivity.class);
        // The default of true makes a missing key fail this check, so the flag must really be
        // stored as false.
        assertFalse((boolean) SPUtils.get("is_login", true));
    }
}
