/*
 * Tests the detail screen of one after-sale record, opened with its apply number in the "id"
 * extra. Each seeded record selects its own panel: SH1008 the after-sale panel, SH1007 the refund
 * panel and SH1006 the finished panel. SH1008 also shows goods and amounts taken from order 1008.
 * The copy button puts the number on the clipboard, a goods row opens goods detail, and the order
 * link opens order detail. For an unknown number the order link does nothing. open builds the
 * screen and waits for the state label, and text reads any view in the screen's window.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RefundDetailActivityTest extends MyTestBase {

    private RefundDetailActivity screen;

    private void open(String applyNo, String state) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("id", applyNo);
        screen = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        // The state label is filled from the response, so waiting on it means the record has
        // loaded before anything else is read.
        waitUntil(() -> state.equals(text(R.id.tv_state)));
    }

    private String text(int id) {
        // Searches from the window's decor view so that the base helper taking a root view can be
        // reused for the whole screen.
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheAfterSaleWithItsGoodsAndLinksToTheOrder() throws Exception {
        loginAs("13800000001", "123456");
        // Order 1008 must exist, because the shop name and the paid amount come from it: realFee
        // '12.50' is shown as "￥12.50".
        seedOrder1008();
        open("SH1008", "售后中");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_type_after).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_type_refund).getVisibility());
        assertEquals("SH1008", text(R.id.tv_after_id));
        assertEquals("申请商品补发", text(R.id.tv_after_type));
        assertEquals("排骨不新鲜，申请补发", text(R.id.tv_after_remark));
        assertEquals("好味小馆", text(R.id.tv_dz_name));
        assertEquals("￥12.50", text(R.id.tv_pay_price));
        RecyclerView goods = screen.findViewById(R.id.order_goods_recyclerview);
        // Only the first seeded line has afterState 1, so exactly one goods row is expected.
        waitUntil(() -> goods.getChildCount() == 1);
        assertEquals("上海青", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_tittle)).getText().toString());

        click(screen.findViewById(R.id.tv_after_copy));
        assertEquals("售后单号已复制到剪贴板", toast());
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SH1008", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tapRow(goods, goods.getChildAt(0));
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra is the line's goodsId "1", not its line id "100801".
        assertEquals("1", detail.getStringExtra("id"));
        click(screen.findViewById(R.id.tv_ddxq));
        Intent order = started();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order link carries the order id "1008", not the apply number.
        assertEquals("1008", order.getStringExtra("id"));
    }

    @Test
    public void aRefundAndAFinishedAfterSaleShowTheirOwnPanels() throws Exception {
        loginAs("13800000001", "123456");
        open("SH1007", "退款中");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_type_refund).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_refund_success).getVisibility());
        assertEquals("商家迟迟不发货", text(R.id.tv_refund_type));
        assertEquals("等了两天还没发货", text(R.id.tv_refund_remark));

        // Calling open again builds a second screen, and screen now refers to that one for the
        // checks below.
        open("SH1006", "售后成功");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_type_after_success).getVisibility());
        assertEquals("退款", text(R.id.tv_after_state));
        assertEquals("￥7.00", text(R.id.tv_after_price));
        assertEquals("已核实，退还少送部分的货款", text(R.id.tv_after_success_remark));
    }

    @Test
    public void theOrderLinkDoesNothingUntilTheRecordLoads() throws Exception {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("id", "SH404");
        screen = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        // This first tap comes before the lookup has failed; the second comes after the failure
        // toast, so both the loading state and the failed state are covered.
        click(screen.findViewById(R.id.tv_ddxq));
        waitUntil(() -> "售后记录不存在".equals(toast()));
        click(screen.findViewById(R.id.tv_ddxq));
        // getNextStartedActivity takes one entry from the queue, so null here means neither tap
        // started anything.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
