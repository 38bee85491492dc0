/*
 * Runs the after-sale list screen against the fake server's "afterSales" records for account
 * 13800000001, which hold three records to start. The tests cover pages of ten rows, a page whose
 * request failed and is reloaded, opening a record's detail, and the actions each state offers:
 * cancel after-sale, cancel refund and delete. Each action is checked both in the list and in the
 * server data. row finds a record by its apply number in the adapter data and scrolls it into
 * view; act taps a button in that row and confirms the dialog.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.my.adapter.RefundAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RefundActivityTest extends MyTestBase {

    private RecyclerView list;

    private JsonArray records() {
        // Looks the array up again on every call, so records the server or the test adds or
        // removes are always seen.
        return server.data.getAsJsonObject("afterSales").getAsJsonArray("13800000001");
    }

    private JsonObject record(String applyNo) {
        // Returns null when no record has the number, and callers rely on that to confirm a
        // removal.
        for (int i = 0; i < records().size(); i++) {
            if (records().get(i).getAsJsonObject().get("applyNo").getAsString().equals(applyNo)) {
                return records().get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** Nine copies of the latest record: with it they fill page one, the two others go to page two. */
    private void nineMoreOfTheLatest() {
        for (int i = 0; i < 9; i++) {
            // deepCopy keeps the change of applyNo off the original; three records plus nine
            // copies make 12, so page one holds 10 and page two holds 2.
            JsonObject copy = records().get(2).getAsJsonObject().deepCopy();
            // The copies are numbered SH900 to SH908 so that each row can still be found by its
            // own number.
            copy.addProperty("applyNo", "SH90" + i);
            records().add(copy);
        }
    }

    private void open(int rows) throws Exception {
        loginAs("13800000001", "123456");
        // The order is seeded before the screen is built so that its first request can resolve
        // order 1008 behind SH1008.
        seedOrder1008();
        list = Robolectric.buildActivity(RefundActivity.class).setup().get().findViewById(R.id.recyclerview);
        // Waiting for both the count and at least one laid-out child lets rows be looked up right
        // after opening.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
    }

    /** The row of that record, scrolled into view. */
    private View row(String applyNo) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((RefundAdapter) list.getAdapter()).getData().get(i).getApplyNo().equals(applyNo)) {
                final int at = i;
                // A RecyclerView only has holders for laid-out positions, so the row is scrolled
                // into view and the test waits for layout before reading its holder.
                list.scrollToPosition(at);
                waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
                return list.findViewHolderForAdapterPosition(at).itemView;
            }
        }
        throw new AssertionError("no row " + applyNo);
    }

    /** Taps the row's button and confirms its dialog. */
    private void act(String applyNo, int button) throws Exception {
        tapRow(list, row(applyNo).findViewById(button));
        clickInDialog("确定");
    }

    @Test
    public void theRecordsComeInPagesAndOneOpensItsDetail() throws Exception {
        nineMoreOfTheLatest();
        open(10);
        // Scrolling to position 9, the last row of page one, is what asks for page two; the total
        // then becomes 10 + 2 = 12.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("the latest first", "SH1006", ((RefundAdapter) list.getAdapter()).getData().get(0).getApplyNo());
        tapRow(list, row("SH1008").findViewById(R.id.tv_id));
        Intent detail = started();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SH1008", detail.getStringExtra("id"));
    }

    @Test
    public void aPageThatFailedLoadsOnTheNextScroll() throws Exception {
        nineMoreOfTheLatest();
        // The removed value is kept so that it can be put back once the failure has been seen.
        JsonElement lines = record("SH1008").remove("detailIds"); // the replacement fails on page 2
        open(10);
        list.scrollToPosition(9);
        waitUntil(() -> "服务器出错".equals(toast()));
        record("SH1008").add("detailIds", lines);
        // These calls use the inherited two-argument row helper, which takes a list and a
        // position, not the apply-number lookup above.
        row(list, 0);
        row(list, 5);
        row(list, 9); // up and down again: the last row is bound anew
        // The count reaches 12 only once page two is requested again with the restored record in
        // place.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void eachStateOffersItsActions() throws Exception {
        open(3);
        View after = row("SH1008");
        assertEquals("售后单号：", text(after, R.id.tv_name));
        assertEquals("售后中", text(after, R.id.tv_state));
        assertEquals("申请商品补发", text(after, R.id.tv_price));
        // The button that later deletes SH1006 is present but INVISIBLE for records still in
        // progress, so the row layout keeps its space.
        assertEquals(View.INVISIBLE, after.findViewById(R.id.tv_scjl).getVisibility());
        RecyclerView lines = after.findViewById(R.id.recyclerview);
        assertEquals("the goods line under after-sale", 1, lines.getAdapter().getItemCount());
        waitUntil(() -> lines.getChildCount() == 1);
        assertEquals("3.50/斤", text(lines.getChildAt(0), R.id.tv_sku_name) + text(lines.getChildAt(0), R.id.tv_numUnit));
        assertEquals("退款中", text(row("SH1007"), R.id.tv_state));
        assertEquals(View.INVISIBLE, row("SH1007").findViewById(R.id.tv_scjl).getVisibility());
        assertEquals("售后完成", text(row("SH1006"), R.id.tv_state));
        assertEquals("退款", text(row("SH1006"), R.id.tv_price));

        // Cancelling SH1008 should drop it from the list and reset its order line's afterState to
        // "0" on the server, as checked below.
        act("SH1008", R.id.tv_qxsh);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("操作成功", toast());
        JsonObject line = server.data.getAsJsonObject("orders").getAsJsonArray("13800000001").get(0)
                .getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("0", line.get("afterState").getAsString());

        // This button is tapped directly instead of through act, so the dialog's title can be
        // checked before it is confirmed.
        tapRow(list, row("SH1007").findViewById(R.id.tv_qxtk));
        assertNotNull(inDialog("确认取消退款"));
        clickInDialog("确定");
        // The condition requires both the list and the server array to lose SH1007, so the test
        // cannot pass on only one of them.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && record("SH1007") == null);

        act("SH1006", R.id.tv_scjl);
        // Once the last record is deleted the server array is empty, and the adapter shows its
        // empty view at position 0, so the item type is checked rather than a zero count.
        waitUntil(() -> records().size() == 0 && list.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
    }

}
