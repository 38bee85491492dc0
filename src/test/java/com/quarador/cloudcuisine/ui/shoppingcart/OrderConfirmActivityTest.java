/*
 * Tests the order confirm page reached from the cart. confirm() sets YC_MJPS to "0" in the fake
 * server's defaults, logs in, opens the cart tab, ticks every line and settles, then waits until
 * the time and shop name are filled in. Tests read the page, pick a delivery time and a note, pay
 * through Alipay's PayTask either as it is or shadowed by PaidPayTask, and check the order written
 * to server.data and the main_page saved in SPUtils.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.chooseaddress.ChooseAddressActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderConfirmActivityTest extends AppTestBase {

    /** Alipay answering paid: only these tests can make it say so. */
    @Implements(PayTask.class)
    public static class PaidPayTask {

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "");
            return result;
        }
    }

    /** Settles the cart with all lines ticked and waits for the confirm page's data. */
    private OrderConfirmActivity confirm() throws Exception {
        // Set before login and the cart load; ShoppingCartFragmentTest, which leaves the seeded
        // value, sees the same ￥9.00 cart refused when settling.
        server.data.getAsJsonObject("defaultValues").addProperty("YC_MJPS", "0");
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_cart));
        View tab = fragment(main, ShoppingCartFragment.class).getView();
        RecyclerView cart = tab.findViewById(R.id.car_recyclerview);
        // Two child views for the two lines, and the bottom bar shown, before ticking all.
        waitUntil(() -> cart.getChildCount() == 2 && tab.findViewById(R.id.ll_bottom).isShown());
        settle(); // showing the tab asks for the cart more than once: the later answers come in too
        click(tab.findViewById(R.id.tv_choose_all));
        click(tab.findViewById(R.id.tv_settlement));
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        // The tests read both fields, so the wait covers both.
        waitUntil(() -> text(confirm, R.id.tv_time).length() > 0 && text(confirm, R.id.tv_shopname).length() > 0);
        return confirm;
    }

    private static String text(OrderConfirmActivity activity, int id) {
        // Searches the whole window's decor view, so ids anywhere on the page are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private JsonArray orders() {
        return server.listOf("orders", server.accountByPhone("13800000001"));
    }

    /** The order the test made: the shop's latest, after the ones it had. */
    private JsonObject madeOrder(int had) {
        // Exactly one order must have been added, and it must come last; for example with had 10
        // it is read at index 10.
        assertEquals(had + 1, orders().size());
        return orders().get(had).getAsJsonObject();
    }

    @Test
    public void orderMadeFromTheLinesWaitsUnpaidInTheOrdersTab() throws Exception {
        OrderConfirmActivity confirm = confirm();
        // Counted after confirm(), because the order is only made when paying.
        int had = orders().size();
        assertEquals("好味小馆", text(confirm, R.id.tv_shopname));
        assertEquals("王店长", text(confirm, R.id.tv_name));
        assertEquals("明天  06:00-08:00", text(confirm, R.id.tv_time));
        waitUntil(() -> "每天22:00截单".equals(text(confirm, R.id.tv_tip)));
        assertEquals("共2份", text(confirm, R.id.tv_goode_num));
        assertEquals("￥9.00", text(confirm, R.id.tv_price));

        click(confirm.findViewById(R.id.ll_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        View sheet = picker.getWindow().getDecorView();
        assertEquals("选择配送时间", ((TextView) sheet.findViewWithTag(OptionsPickerView.TAG_TITLE)).getText().toString());
        ((NumberPicker) sheet.findViewWithTag(OptionsPickerView.TAG_OPTIONS1)).setValue(1);
        ((NumberPicker) sheet.findViewWithTag(OptionsPickerView.TAG_OPTIONS2)).setValue(1);
        click(sheet.findViewWithTag(OptionsPickerView.TAG_SUBMIT));
        assertEquals("后天  08:00-10:00", text(confirm, R.id.tv_time));
        type(confirm.findViewById(R.id.et_content), "放在后门");
        // The counter shows the 4 characters of the note out of 200.
        assertEquals("4/200", confirm.mTvNum.getText().toString());

        click(confirm.findViewById(R.id.tv_pay));
        // startsWith, because the toast may carry more text after these words.
        waitUntil(() -> toast() != null && toast().startsWith("支付未成功"));
        next(MainActivity.class);
        assertEquals(3, (int) SPUtils.get("main_page", 0));
        JsonObject order = madeOrder(had);
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("9.00", order.get("realFee").getAsString());
        assertEquals("放在后门", order.get("remarks").getAsString());
        assertEquals("后天", order.get("day").getAsString());
        assertEquals("08:00-10:00", order.get("timeSlot").getAsString());
        assertEquals("好味小馆", order.getAsJsonObject("addr").get("shopName").getAsString());
        assertEquals(2, order.getAsJsonArray("details").size());
        // Making the order empties the account's cart on the server.
        assertEquals(0, server.data.getAsJsonObject("carts").getAsJsonArray("13800000001").size());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidOrderOpensThePaySuccessPageWhoseBackShowsTheOrders() throws Exception {
        OrderConfirmActivity confirm = confirm();
        int had = orders().size();
        click(confirm.findViewById(R.id.tv_pay));
        PaySuccessfulActivity paid = next(PaySuccessfulActivity.class);
        // Even when paid, exactly one order is added.
        madeOrder(had);

        click(paid.findViewById(R.id.toobar_back));
        next(MainActivity.class);
        assertEquals(3, (int) SPUtils.get("main_page", 0));
        // Going back from the pay success page finishes it as well as opening the orders.
        assertTrue(paid.isFinishing());
    }

    @Test
    public void servicePhoneAndAddressChosenElsewhere() throws Exception {
        OrderConfirmActivity confirm = confirm();
        // Waits until the service phone is stored under KFDH before tapping, so the dialog has a
        // number to dial.
        waitUntil(() -> "057112345678".equals(SPUtils.get("KFDH", "")));
        click(confirm.findViewById(R.id.tv_lxkf));
        ArrayList<View> ok = new ArrayList<>();
        // The dialog's button is found by its text, since its id is not used here.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        assertEquals("tel:057112345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        click(confirm.findViewById(R.id.ll_addr));
        assertEquals(ChooseAddressActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        for (com.google.gson.JsonElement e : server.listOf("addresses", server.accountByPhone("13800000001"))) {
            // Sets defaultState "0" on address 2 and "1" on the others, so the reload below picks
            // the second shop.
            e.getAsJsonObject().addProperty("defaultState", e.getAsJsonObject().get("id").getAsString().equals("2") ? "0" : "1");
        }
        // Calls onResume directly, as coming back from ChooseAddressActivity would, which makes
        // the page load the address again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(confirm);
        waitUntil(() -> "好味小馆(二店)".equals(text(confirm, R.id.tv_shopname)));
    }

}
