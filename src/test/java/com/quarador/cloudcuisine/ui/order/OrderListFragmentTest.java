/*
 * Drives the orders screen of MainActivity under Robolectric against the fake server's seeded
 * orders, checking each row's state text, its buttons and what tapping them does. ordersTab builds
 * the activity once per test, opens the orders tab and a status tab, then polls the child
 * fragments for the OrderListFragment whose "id" argument matches and whose list has rows. It
 * keeps controller, main and fragment in fields, so later steps reuse the same screen and can call
 * fragment.onRefresh(). Server data changed before allOrders shows on the first load; data changed
 * after it shows only after a refresh.
 */
package com.quarador.cloudcuisine.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.ui.order.adapter.OrderListAdapter;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class OrderListFragmentTest extends OrderTestBase {

    /**
     * Kept so leavingWhileThePaymentRunsStartsNothing can take the activity through pause, stop
     * and destroy while a payment is still running.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by ordersTab to the page of the status tab opened last; tests call its onRefresh to
     * reload after editing server.data.
     */
    private OrderListFragment fragment;

    /** Opens the orders tab, then the status tab with that title; returns its list once it shows. */
    private RecyclerView ordersTab(String title, String status) throws Exception {
        // main also marks the screen as already built: setting it to null, as the guest test does
        // after logging in, makes the next call build a fresh MainActivity that reads the new
        // login.
        if (main == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            click(main.findViewById(R.id.tab_order));
        }
        // The status tabs are children of OrderFragment, so they are looked up below through its
        // child fragment manager, not the activity's.
        OrderFragment orders = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        click(withText(orders.getView(), title));
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found list back.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                // Pages are matched on their "id" argument, not their position, because the pager
                // can keep several pages alive; a page whose view is still null is skipped until
                // the next poll.
                if (status.equals(f.getArguments().getString("id")) && f.getView() != null) {
                    fragment = (OrderListFragment) f;
                    list[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // Only waits for some child view, not for data, so a list showing just its empty-state
            // view also counts, as the guest test needs.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    private RecyclerView allOrders() throws Exception {
        loginAs("13800000001", "123456");
        RecyclerView all = ordersTab("全部", "-1");
        // Ten is both the seeded account's order count and the page size, as
        // pagesOfTenLoadMoreAndRefresh shows by adding an eleventh order that only arrives with
        // the next page.
        waitUntil(() -> rows(all) == 10);
        settle(); // showing the tab loads the list more than once: the later answers come in too
        return all;
    }

    /**
     * Counts the adapter's data, not the child views, so rows that are not laid out or are
     * scrolled off still count.
     */
    private static int rows(RecyclerView list) {
        return ((OrderListAdapter) list.getAdapter()).getData().size();
    }

    /**
     * Uses the same pattern as the orders' createDate in the default time zone; for example 840
     * seconds gives a time fourteen minutes before now.
     */
    private static String createdSecondsAgo(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000L));
    }

    @Test
    public void anOrdersViewMadeAgainHasEachTabOnce() throws Exception {
        // Detaching and attaching OrderFragment again rebuilds its view; the pager must still hold
        // six pages, so remaking the view does not add each tab a second time.
        allOrders();
        OrderFragment orders = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        main.getSupportFragmentManager().beginTransaction().detach(orders).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(orders).commitNow();
        assertEquals(6, orders.mVpPager.getAdapter().getCount());
    }

    @Test
    public void tabsListTheShopsOrdersByStatus() throws Exception {
        RecyclerView all = allOrders();
        assertEquals("1001", ((OrderListAdapter) all.getAdapter()).getData().get(0).getId());
        View unpaid = row(all, 0);
        assertEquals("待支付", text(unpaid, R.id.tv_state));
        assertEquals("￥25.00", text(unpaid, R.id.tv_price));
        assertEquals("共3件商品", text(unpaid, R.id.tv_goodsnum));
        // The close countdown is filled in after the row is bound, hence the wait; the pattern
        // checks only the mm:ss shape, since the time left depends on the clock.
        waitUntil(() -> text(row(all, 0), R.id.tv_zf).matches("完成支付\\(\\d\\d:\\d\\d后关闭\\)"));

        // Reuses main and only switches tabs; rows 1 and 2 show different state texts although
        // both are listed under status "2".
        RecyclerView toShip = ordersTab("待发货", "2");
        waitUntil(() -> rows(toShip) == 3);
        assertEquals("待发货", text(row(toShip, 1), R.id.tv_state));
        assertEquals("退款申请中", text(row(toShip, 2), R.id.tv_state));
        RecyclerView cancelled = ordersTab("已取消", "9");
        waitUntil(() -> rows(cancelled) == 1);
    }

    @Test
    public void pagesOfTenLoadMoreAndRefresh() throws Exception {
        // A copy of 1006 with a new id and an older createDate, so it comes back as the eleventh
        // order, on the second page.
        JsonObject older = order("1006").deepCopy();
        older.addProperty("id", "999");
        older.addProperty("createDate", "2025-05-01 08:00:00");
        server.data.getAsJsonObject("orders").getAsJsonArray("13800000001").add(older);
        RecyclerView all = allOrders();
        // Bringing the last row into view is what makes the list ask for the next page.
        row(all, 9);
        waitUntil(() -> rows(all) == 11);
        assertEquals("999", ((OrderListAdapter) all.getAdapter()).getData().get(10).getId());

        // Changed on the server only; row 1 shows tv_lxkf only after onRefresh has reloaded the
        // first page.
        order("1002").addProperty("orderStatus", "2");
        fragment.onRefresh();
        waitUntil(() -> row(all, 1).findViewById(R.id.tv_lxkf).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndItsPageIsAskedForAgain() throws Exception {
        JsonObject older = order("1006").deepCopy();
        older.addProperty("id", "999");
        older.addProperty("createDate", "2025-05-01 08:00:00");
        JsonElement lines = older.remove("details"); // the replacement fails on page 2
        server.data.getAsJsonObject("orders").getAsJsonArray("13800000001").add(older);
        RecyclerView all = allOrders();
        row(all, 9);
        // The failed second page must surface as this toast.
        waitUntil(() -> "服务器出错".equals(toast()));
        older.add("details", lines);
        row(all, 0);
        row(all, 5);
        row(all, 9); // up and down again: the last row is bound anew
        // The same page is asked for again once the last row is bound anew, now with the details
        // restored, so the eleventh row arrives.
        waitUntil(() -> rows(all) == 11);

        SwipeRefreshLayout spinner = fragment.getView().findViewById(R.id.sr_fresh);
        // Turned on by hand so the test can see a failing refresh turn it off; removing 1001's
        // details makes the refresh fail.
        spinner.setRefreshing(true);
        order("1001").remove("details");
        fragment.onRefresh();
        waitUntil(() -> !spinner.isRefreshing());
    }

    @Test
    public void guestAndUnverifiedShopSeeNoListButTheEmptyPage() throws Exception {
        RecyclerView guest = ordersTab("全部", "-1");
        // Before any login the list holds the type_2 empty view and hides type_1.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.type_2).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.type_1).getVisibility());

        // The second account gets the first one's orders, so a list that stays empty is down to
        // the account, not to missing data.
        server.data.getAsJsonObject("orders").add("13800000002", server.data.getAsJsonObject("orders").get("13800000001"));
        loginAs("13800000002", "123456");
        main = null;
        RecyclerView unverified = ordersTab("全部", "-1");
        // The real sleep lets background calls finish and idling runs what they posted, so zero
        // rows means nothing came, not that nothing has come yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(unverified));
        // Tapping type_1 must start MainActivity with main_page stored as 0.
        click(unverified.findViewById(R.id.type_1));
        next(MainActivity.class);
        assertEquals(0, (int) SPUtils.get("main_page", -1));
    }

    @Test
    public void eachStatusOffersItsActions() throws Exception {
        // Set before allOrders so the first load already carries these afterStatus values.
        order("1004").addProperty("afterStatus", "1");
        order("1010").addProperty("afterStatus", "2");
        RecyclerView all = allOrders();
        int[] buttons = {R.id.tv_zf, R.id.tv_sqtk, R.id.tv_txfh, R.id.tv_qrsh, R.id.tv_sqsh, R.id.tv_scjl, R.id.tv_lxkf};
        // Each entry joins the entry names of the visible buttons in the order of the buttons
        // array, separated by one space; for example row 1 shows "tv_sqtk tv_txfh" and row 4 none.
        String[] expected = {"tv_zf", "tv_sqtk tv_txfh", "tv_txfh tv_lxkf", "tv_lxkf", "", "", "tv_lxkf", "", "tv_scjl", "tv_qrsh"};
        String[] states = {"待支付", "待发货", "待发货", "待收货", "售后处理中", "已收货", "退款申请中", "已收货", "已取消", "待收货"};
        for (int i = 0; i < 10; i++) {
            View row = row(all, i);
            StringBuilder shown = new StringBuilder();
            for (int id : buttons) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    // The entry name, such as "tv_zf", keeps the compared string readable when a
                    // row fails.
                    shown.append(shown.length() > 0 ? " " : "").append(main.getResources().getResourceEntryName(id));
                }
            }
            assertEquals("row " + i, expected[i], shown.toString());
            assertEquals("row " + i, states[i], text(row, R.id.tv_state));
        }
    }

    /** The unpaid order 1001 made long enough ago that a minute of its 15 minutes is left. */
    private RecyclerView unpaidWithAMinuteLeft() throws Exception {
        RecyclerView all = allOrders();
        // 15 × 60 − 60 = 840 seconds ago, so 60 of the 900 seconds are left.
        String created = createdSecondsAgo(15 * 60 - 60);
        order("1001").addProperty("createDate", created);
        fragment.onRefresh();
        // Waits until the adapter holds the new createDate, so the countdown below runs from it
        // and not from the seeded one.
        waitUntil(() -> created.equals(((OrderListAdapter) all.getAdapter()).getData().get(0).getCreateDate()));
        waitUntil(() -> text(row(all, 0), R.id.tv_zf).matches("完成支付\\(\\d\\d:\\d\\d后关闭\\)"));
        return all;
    }

    @Test
    public void unpaidOrderClosesWhenItsCountdownEnds() throws Exception {
        RecyclerView all = unpaidWithAMinuteLeft();
        // the app's clock runs on the test's idling: let it pass until the countdown ends
        for (int i = 0; i < 40 && !"已取消".equals(text(row(all, 0), R.id.tv_state)); i++) {
            // At most 40 steps of 30 seconds, twenty minutes of idling, well past the one minute
            // left; the loop stops as soon as the row shows cancelled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        }
        assertEquals("已取消", text(row(all, 0), R.id.tv_state));
        // Also ages the server copy past the window, 901 seconds, before the delete is asked for.
        order("1001").addProperty("createDate", createdSecondsAgo(15 * 60 + 1));
        tapRow(all, 0, R.id.tv_scjl);
        pressDialog("删除记录", "确定");
        waitUntil(() -> "订单已删除".equals(toast()));
        // The delete shows on the server copy as a "deleted" key.
        assertTrue(order("1001").has("deleted"));
    }

    @Test
    public void aRowThatShowedAnUnpaidOrderKeepsTheStateOfItsNewOrder() throws Exception {
        RecyclerView all = unpaidWithAMinuteLeft();
        order("1001").addProperty("orderStatus", "1");
        // Row 0, which ran the countdown, is now bound to an order with status "1".
        fragment.onRefresh();
        waitUntil(() -> "待发货".equals(text(row(all, 0), R.id.tv_state)));
        // Sixteen minutes is past the old countdown's end; no row may then show tv_scjl, so the
        // old timer must not change the rebound row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        for (int i = 0; i < all.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, all.getChildAt(i).findViewById(R.id.tv_scjl).getVisibility());
        }
    }

    @Test
    public void payingAnUnpaidOrderShowsNotPaidAndGoesBackToTheOrdersTab() throws Exception {
        RecyclerView all = allOrders();
        tapRow(all, 0, R.id.tv_zf);
        waitUntil(() -> "支付未成功".equals(toast()));
        next(MainActivity.class);
        // After the not-paid answer the test expects main_page 3, the value this test's name ties
        // to the orders tab.
        assertEquals(3, (int) SPUtils.get("main_page", -1));
    }

    /** Alipay's sheet, left open until the user has gone from the app's screen; then not paid. */
    @Implements(PayTask.class)
    public static class PaysAfterLeaving {
        /**
         * Counted down once payV2 has been entered, so the test knows the payment is running.
         */
        static CountDownLatch opened;
        static CountDownLatch left;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) throws InterruptedException {
            opened.countDown();
            // Blocks the payment until the test has destroyed the activity and counted down left.
            left.await();
            return Collections.singletonMap("resultStatus", "6001");
        }
    }

    @Test
    @Config(shadows = PaysAfterLeaving.class, instrumentedPackages = "com.alipay.sdk")
    public void leavingWhileThePaymentRunsStartsNothing() throws Exception {
        // The latches are static, so each run makes fresh ones before the shadow can be entered.
        PaysAfterLeaving.opened = new CountDownLatch(1);
        PaysAfterLeaving.left = new CountDownLatch(1);
        RecyclerView all = allOrders();
        tapRow(all, 0, R.id.tv_zf);
        waitUntil(() -> PaysAfterLeaving.opened.getCount() == 0);
        // Torn down while payV2 is still blocked; the not-paid result then arrives for a destroyed
        // screen.
        controller.pause().stop().destroy();
        PaysAfterLeaving.left.countDown();
        settle();
        // Nothing may be started once that late result comes in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void notWantedPaidOrderOpensARefundWithTheChosenReason() throws Exception {
        RecyclerView all = allOrders();
        // Row 1 is order 1002, as the orderId checked below shows.
        tapRow(all, 1, R.id.tv_sqtk);
        click(popup().findViewById(R.id.ll_tk_2));
        type(popup().findViewById(R.id.et_content), "下错了");
        click(popup().findViewById(R.id.sub));
        pressDialog("提交成功", "确定");
        waitUntil(() -> "退款申请中".equals(text(row(all, 1), R.id.tv_state)));
        // The after-sale record added last must carry the chosen reason ll_tk_2 as refundReason
        // "3" and the typed comment.
        JsonObject refund = lastAfterSale();
        assertEquals("1002", refund.get("orderId").getAsString());
        assertEquals("0", refund.get("state").getAsString());
        assertEquals("3", refund.get("refundReason").getAsString());
        assertEquals("下错了", refund.get("comment").getAsString());
        assertEquals("32.00", refund.get("refundFee").getAsString());
    }

    @Test
    public void remindToShip() throws Exception {
        RecyclerView all = allOrders();
        tapRow(all, 2, R.id.tv_txfh);
        pressDialog("提醒发货", "确定");
        waitUntil(() -> "已提醒商家尽快发货".equals(toast()));
        assertTrue(order("1003").has("remindDate"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        RecyclerView all = allOrders();
        tapRow(all, 3, R.id.tv_qrsh);
        pressDialog("确认收货", "确定");
        waitUntil(() -> "已确认收货".equals(toast()) && "已收货".equals(text(row(all, 3), R.id.tv_state)));
        // The confirmation is stored on the server as orderStatus "4".
        assertEquals("4", order("1004").get("orderStatus").getAsString());
    }

    @Test
    public void afterSaleForTheWholeOrder() throws Exception {
        RecyclerView all = allOrders();
        tapRow(all, 3, R.id.tv_sqsh);
        // ll_1 makes an after-sale for every line: the record lists all 3 detail ids of 1004.
        click(popup().findViewById(R.id.ll_1));
        click(popup().findViewById(R.id.sub));
        pressDialog("提交成功", "确定");
        waitUntil(() -> row(all, 3).findViewById(R.id.tv_sqsh).getVisibility() == View.INVISIBLE);
        JsonObject after = lastAfterSale();
        assertEquals("1", after.get("state").getAsString());
        assertEquals("2", after.get("applyType").getAsString());
        assertEquals(3, after.getAsJsonArray("detailIds").size());
        assertEquals("1", order("1004").get("afterStatus").getAsString());
    }

    @Test
    public void callServiceFromARow() throws Exception {
        RecyclerView all = allOrders();
        tapRow(all, 2, R.id.tv_lxkf);
        pressDialog("拨打客服电话", "确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the service phone served as KFDH, the same one
        // OrderConfirmActivityTest checks.
        assertEquals("tel:057112345678", dial.getDataString());
    }

    @Test
    public void tappingAnOrderOpensItsDetailButNotACancelledOne() throws Exception {
        RecyclerView all = allOrders();
        // Id 0 taps the row itself; row 8 is the cancelled order, so no activity may start.
        tapRow(all, 8, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapRow(all, 1, 0);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The detail page gets the tapped order's id as its "id" extra.
        assertEquals("1002", detail.getIntent().getStringExtra("id"));
    }
}
