/*
 * Exercises the "my" tab of the main screen. For a verified shop the tab shows name, address and a
 * two-item banner, and each link opens its own screen. The service link dials the number stored
 * under "KFDH" after a confirm dialog. A guest is sent to login by the protected links, and an
 * unverified shop is sent to verification. Editing the account's "auth" field on the server and
 * then pausing and resuming shows the pending state and the failed state. myTab builds a fresh
 * screen and switches tabs, and opens taps a view and checks which activity started.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.login.PrivacyActivity;
import com.quarador.cloudcuisine.ui.login.UserServiceAgreementActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MyFragmentTest extends MyTestBase {

    private MainActivity main;

    private TextView myTab() throws Exception {
        // Each call builds a new MainActivity and keeps it in main, which opens then uses to find
        // its links.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_my));
        return main.findViewById(R.id.tv_shopname);
    }

    private void opens(int link, Class<?> screen) throws Exception {
        click(main.findViewById(link));
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    @Test
    public void showsTheShopAndTheBannerAndOpensItsLinks() throws Exception {
        loginAs("13800000001", "123456");
        TextView name = myTab();
        waitUntil(() -> "好味小馆".equals(name.getText().toString()));
        TextView addr = main.findViewById(R.id.tv_addr);
        assertEquals(View.VISIBLE, addr.getVisibility());
        assertEquals("浙江省杭州市西湖区文三路100号", addr.getText().toString());
        BGABanner banner = main.findViewById(R.id.banner_guide_content);
        waitUntil(() -> banner.getItemCount() == 2);

        opens(R.id.tv_message, MessageActivity.class);
        opens(R.id.tv_tk, RefundActivity.class);
        opens(R.id.tv_rule, AfterSaleRulesActivity.class);
        opens(R.id.tv_setting, SettingActivity.class);
        opens(R.id.yhxy, UserServiceAgreementActivity.class);
        opens(R.id.yszc, PrivacyActivity.class);

        // The dial number comes from the "KFDH" preference, so the test waits until it is stored
        // before tapping the link.
        waitUntil(() -> "057112345678".equals(SPUtils.get("KFDH", "")));
        click(main.findViewById(R.id.tv_lxkf));
        clickInDialog("确定");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it does not
        // place the call.
        assertEquals("tel:057112345678", dial.getDataString());
    }

    @Test
    public void aGuestIsSentToLoginAndAShopNotVerifiedToVerification() throws Exception {
        TextView name = myTab();
        // Without a login, the shop-name view shows the go-login text instead of a name.
        assertEquals("去登录", name.getText().toString());
        opens(R.id.tv_shopname, LoginActivity.class);
        opens(R.id.tv_tk, LoginActivity.class);
        opens(R.id.tv_setting, LoginActivity.class);

        loginAs("13800000002", "123456");
        // The controller is kept so that this same screen can be paused and resumed after the
        // server record is edited below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.tab_my));
        TextView shop = main.findViewById(R.id.tv_shopname);
        waitUntil(() -> "未认证".equals(shop.getText().toString()));
        opens(R.id.tv_shopname, AuthenticationActivity.class);
        opens(R.id.tv_message, AuthenticationActivity.class);

        JsonObject account = server.accountByPhone("13800000002");
        // The account record is live server data, so changing "auth" affects the next load: 0
        // gives the pending label here and 2 the failed label further down, each picked up by
        // pause and resume.
        account.addProperty("auth", 0);
        controller.pause().resume();
        waitUntil(() -> "认证中".equals(shop.getText().toString()));
        click(main.findViewById(R.id.tv_tk));
        // While pending, the refund link shows a toast instead of opening a screen.
        assertEquals("认证中，如有问题请联系客服", toast());
        click(shop);
        // An empty queue of started activities shows that tapping the pending shop name navigated
        // nowhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        account.addProperty("auth", 2);
        controller.pause().resume();
        waitUntil(() -> "认证失败".equals(shop.getText().toString()));
        opens(R.id.tv_shopname, AuthenticationActivity.class);
    }
}
