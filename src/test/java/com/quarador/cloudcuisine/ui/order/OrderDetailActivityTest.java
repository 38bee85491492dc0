/*
 * Tests the order detail screen for account 13800000001, opened by order id in the "id" extra and
 * treated as loaded once the order number shows. The tests cover the display of goods lines,
 * address, dates and amounts, and which single action bar each status shows. They also cover the
 * unpaid order's countdown, cancelling, timeout and payment. Paid orders are tested through their
 * actions: not wanted, remind, confirm receipt, after-sale for the whole order or one line, delete
 * and call service. Each result is checked against the fake server's order or its last after-sale
 * record. In one test the PaysOrder1001 shadow takes the place of Alipay's PayTask.payV2, so that
 * payment succeeds.
 */
package com.quarador.cloudcuisine.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.my.RefundDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class OrderDetailActivityTest extends OrderTestBase {

    /** Alipay taking the payment of order 1001; its notice reaches the server before the app asks again. */
    @Implements(PayTask.class)
    public static class PaysOrder1001 {

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // orderStatus "1" is the paid state that the screen reads back on reload; "9000" is
            // the result status Alipay uses for a successful payment.
            order("1001").addProperty("orderStatus", "1");
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /**
     * Kept so that a test can drive the screen's lifecycle, as the cancel test does when it
     * destroys the screen.
     */
    private ActivityController<OrderDetailActivity> controller;

    /** Opens the detail of that order of 13800000001 and waits for it to show. */
    private OrderDetailActivity detail(String id) throws Exception {
        loginAs("13800000001", "123456");
        controller = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id)).setup();
        OrderDetailActivity detail = controller.get();
        // The order number stays empty until the order response is bound, which makes it the sign
        // that the screen has loaded.
        waitUntil(() -> !text(detail.getWindow().getDecorView(), R.id.tv_order_id).isEmpty());
        return detail;
    }

    private static String shows(OrderDetailActivity detail, int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    private static boolean visible(OrderDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheOrderWithItsLinesAddressTimesAndAmounts() throws Exception {
        OrderDetailActivity detail = detail("1004");
        assertEquals("待收货", shows(detail, R.id.tv_state));
        assertEquals("好味小馆", shows(detail, R.id.tv_dz_name));
        assertEquals("王店长", shows(detail, R.id.tv_sh_name));
        assertEquals("￥98.90", shows(detail, R.id.tv_pay_price));
        assertEquals("YC202506061004", shows(detail, R.id.tv_order_id));
        assertEquals("2025-06-06 10:04:00", shows(detail, R.id.tv_payDate));
        assertTrue(visible(detail, R.id.ll_deliveryDate));
        assertFalse(visible(detail, R.id.ll_finallyDate));
        assertFalse(visible(detail, R.id.ll_applyDate));
        RecyclerView lines = detail.findViewById(R.id.order_goods_recyclerview);
        assertEquals(3, lines.getAdapter().getItemCount());
        // row is the base helper taking a list and a position; it returns the first line's view.
        View first = row(lines, 0);
        assertEquals("鸡腿", text(first, R.id.tv_tittle));
        assertEquals("X2", text(first, R.id.tv_number));
        assertEquals("申请售后", text(first, R.id.tv_shxq));

        click(detail.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YC202506061004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制到剪贴板", toast());

        tapRow(lines, 1, 0);
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The second line's goods id "7" is passed as the "id" extra of the goods detail screen.
        assertEquals("7", goods.getStringExtra("id"));
    }

    @Test
    public void eachStatusOffersItsActions() throws Exception {
        // Orders 1002 and 1003 share the same status label yet expect different bars, ll_type_2
        // and ll_type_5, so the bar depends on more than that label.
        String[][] cases = {
                {"1002", "待发货"}, {"1003", "待发货"}, {"1005", "售后处理中"}, {"1006", "已完成"}, {"1007", "退款申请中"}};
        // bars[i] is the one bar expected for cases[i]: for example 1005 expects ll_type_3 and
        // 1007 expects ll_type_4.
        int[] bars = {R.id.ll_type_2, R.id.ll_type_5, R.id.ll_type_3, R.id.ll_type_6, R.id.ll_type_4};
        int[] all = {R.id.ll_type_1, R.id.ll_type_2, R.id.ll_type_3, R.id.ll_type_4, R.id.ll_type_5, R.id.ll_type_6, R.id.ll_type_7};
        for (int i = 0; i < cases.length; i++) {
            OrderDetailActivity detail = detail(cases[i][0]);
            assertEquals(cases[i][0], cases[i][1], shows(detail, R.id.tv_state));
            // Every one of the seven bars is checked in every case, so exactly one may be visible;
            // ll_type_1 and ll_type_7 must stay hidden in all five cases.
            for (int bar : all) {
                assertEquals(cases[i][0], bar == bars[i], visible(detail, bar));
            }
        }
    }

    @Test
    public void unpaidOrderCountsDownAndCanBeCancelled() throws Exception {
        OrderDetailActivity detail = detail("1001");
        assertTrue(visible(detail, R.id.ll_type_1));
        // The countdown label matches mm:ss only once the first tick has run, so this shows the
        // timer is live before it is cancelled.
        waitUntil(() -> shows(detail, R.id.tv_state_time).matches("\\d\\d:\\d\\d"));
        click(detail.findViewById(R.id.tv_qxdd));
        pressDialog("取消订单", "确定");
        waitUntil(() -> "订单已取消".equals(toast()) && detail.isFinishing());
        // Status "9" is what cancelling leaves on the server.
        assertEquals("9", order("1001").get("orderStatus").getAsString());
        // The countdown stops with the screen: no "订单已取消" dialog comes up later.
        controller.pause().stop().destroy();
        // Advancing the clock by 13 minutes after destroy runs any ticks still posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(13));
        // The latest dialog is the cancel confirmation; had a later cancelled notice come up, it
        // would be the latest dialog and would contain that text.
        assertEquals(null, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单已取消"));
    }

    @Test
    public void unpaidOrderWhoseTimeIsUpShowsCancelledAndLeaves() throws Exception {
        // (15 * 60 - 30) * 1000 = 870000 ms back, so about 30 seconds of a 15-minute window remain
        // when the screen opens; the date format must match what the server's order record uses.
        order("1001").addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - (15 * 60 - 30) * 1000L)));
        OrderDetailActivity detail = detail("1001");
        waitUntil(() -> shows(detail, R.id.tv_state_time).matches("\\d\\d:\\d\\d"));
        // Sixteen minutes of idle time run well past the window's end, and the screen must then
        // show the cancelled notice and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        pressDialog("订单已取消", "确定");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void payingShowsNotPaid() throws Exception {
        OrderDetailActivity detail = detail("1001");
        click(detail.findViewById(R.id.tv_qfk));
        waitUntil(() -> "支付未成功".equals(toast()));
        // Without the payment shadow, tapping pay leaves the order at "0" and the screen reports
        // that it was not paid.
        assertEquals("0", order("1001").get("orderStatus").getAsString());
    }

    @Test
    @Config(shadows = PaysOrder1001.class, instrumentedPackages = "com.alipay.sdk")
    public void anOrderPaidInItsWindowStaysPaidWhenTheWindowEnds() throws Exception {
        OrderDetailActivity detail = detail("1001");
        waitUntil(() -> shows(detail, R.id.tv_state_time).matches("\\d\\d:\\d\\d"));
        click(detail.findViewById(R.id.tv_qfk));
        waitUntil(() -> "待发货".equals(shows(detail, R.id.tv_state)));
        // After paying, the remaining window is run out so the test can show that the countdown no
        // longer cancels the order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertNull(inDialog("订单已取消"));
        assertTrue(visible(detail, R.id.ll_type_2));
    }

    @Test
    public void notWantedPaidOrderGoesToRefund() throws Exception {
        OrderDetailActivity detail = detail("1002");
        click(detail.findViewById(R.id.tv_bxyl));
        // Submitting the popup without picking a reason is expected to record refundReason "1", as
        // checked below.
        click(popup().findViewById(R.id.sub));
        waitUntil(() -> "订单已申请不想要了".equals(toast()) && "退款申请中".equals(shows(detail, R.id.tv_state)));
        assertTrue(visible(detail, R.id.ll_type_4));
        assertTrue(visible(detail, R.id.ll_applyDate));
        assertEquals("1", lastAfterSale().get("refundReason").getAsString());
    }

    @Test
    public void remindAcceptedOrder() throws Exception {
        OrderDetailActivity detail = detail("1003");
        click(detail.findViewById(R.id.tv_txfh_1));
        pressDialog("提醒发货", "确定");
        waitUntil(() -> "提醒成功".equals(toast()));
        // Reminding leaves a remindDate on the server's order.
        assertTrue(order("1003").has("remindDate"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        OrderDetailActivity detail = detail("1004");
        click(detail.findViewById(R.id.tv_qrsh));
        pressDialog("确认收货", "确定");
        waitUntil(() -> "已完成".equals(shows(detail, R.id.tv_state)));
        assertTrue(visible(detail, R.id.ll_finallyDate));
        assertEquals("4", order("1004").get("orderStatus").getAsString());
    }

    @Test
    public void afterSaleForTheWholeOrder() throws Exception {
        OrderDetailActivity detail = detail("1010");
        click(detail.findViewById(R.id.tv_qbsh));
        // Choosing the third option records applyType "4" together with the typed comment.
        click(popup().findViewById(R.id.ll_3));
        type(popup().findViewById(R.id.et_content), "少了一条");
        click(popup().findViewById(R.id.sub));
        waitUntil(() -> "已经提交售后".equals(toast()) && visible(detail, R.id.ll_type_4));
        JsonObject after = lastAfterSale();
        assertEquals("4", after.get("applyType").getAsString());
        assertEquals("少了一条", after.get("applyComment").getAsString());
        // After-sale for the whole order sets the order's afterStatus to "1"; the single-line case
        // below leaves it at "0".
        assertEquals("1", order("1010").get("afterStatus").getAsString());
    }

    @Test
    public void afterSaleForOneLineThenItsRecord() throws Exception {
        OrderDetailActivity detail = detail("1004");
        RecyclerView lines = detail.findViewById(R.id.order_goods_recyclerview);
        // The second line's after-sale button opens the popup, and after submitting, the same
        // button turns into the record link.
        tapRow(lines, 1, R.id.tv_shxq);
        click(popup().findViewById(R.id.sub));
        waitUntil(() -> "售后详情".equals(text(row(lines, 1), R.id.tv_shxq)));
        assertEquals("售后处理中", text(row(lines, 1), R.id.tv_sh_state));
        JsonObject after = lastAfterSale();
        assertEquals("[\"100402\"]", after.get("detailIds").toString());
        assertEquals("0", order("1004").get("afterStatus").getAsString());

        tapRow(lines, 1, R.id.tv_shxq);
        // Tapping the same button again now opens the record detail with the new apply number.
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(after.get("applyNo").getAsString(), record.getStringExtra("id"));
    }

    @Test
    public void deleteAFinishedOrder() throws Exception {
        OrderDetailActivity detail = detail("1006");
        click(detail.findViewById(R.id.tv_scjl));
        pressDialog("删除记录", "确定");
        waitUntil(() -> "订单已删除".equals(toast()) && detail.isFinishing());
        // Deleting marks the order with a "deleted" field and does not remove it from the server's
        // list.
        assertTrue(order("1006").has("deleted"));
    }

    @Test
    public void callService() throws Exception {
        OrderDetailActivity detail = detail("1003");
        click(detail.findViewById(R.id.tv_lxkf_2));
        pressDialog("拨打客服电话", "确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
