/*
 * Tests the cart tab of MainActivity. openCart builds the activity, opens the cart tab and waits
 * until the CarAdapter holds the expected number of lines, keeping the tab's view and list in
 * fields for text(id) and row taps. Tests tick lines, read the total and the settle button, change
 * quantities, delete lines and try to settle, checking both the screen and the fake server's cart
 * through inCart.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.ui.shoppingcart.adapter.CarAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShoppingCartFragmentTest extends AppTestBase {

    private View tab;
    private RecyclerView cart;

    /** Opens the cart tab and waits for the shop's lines. */
    private void openCart(int lines) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_cart));
        tab = fragment(main, ShoppingCartFragment.class).getView();
        cart = tab.findViewById(R.id.car_recyclerview);
        // With no lines the list still holds one child view, so an empty cart waits for exactly
        // one child.
        waitUntil(() -> ((CarAdapter) cart.getAdapter()).getData().size() == lines && cart.getChildCount() == Math.max(lines, 1));
        settle(); // showing the tab asks for the cart more than once: the later answers come in too
    }

    private String text(int id) {
        return text(tab, id);
    }

    @Test
    public void linesWithTickedTotalRecommendationsAndQuantity() throws Exception {
        loginAs("13800000001", "123456");
        openCart(2);
        View first = cart.getChildAt(0);
        assertEquals("上海青", text(first, R.id.tv_tittle));
        assertEquals("500g", text(first, R.id.tv_numUnit));
        assertEquals("3.50元/斤", text(first, R.id.tv_sku_name));
        assertEquals("￥3.50", text(first, R.id.tv_one_price));
        assertEquals("2", text(first, R.id.tv_num));
        waitUntil(() -> "满￥100起送".equals(text(R.id.tv_tip)));
        RecyclerView buy = tab.findViewById(R.id.buy_recyclerview);
        waitUntil(() -> buy.getAdapter().getItemCount() == 6);

        // Tapping the second line's tick leaves only that line in the total: ￥2.00 and one item to
        // settle.
        tapRow(cart, cart.getChildAt(1).findViewById(R.id.iv_choose));
        assertEquals("￥2.00", text(R.id.tv_hjje));
        assertEquals("去结算(1)", text(R.id.tv_settlement));
        click(tab.findViewById(R.id.tv_choose_all));
        // Ticking all adds the first line, 2 × ￥3.50 = ￥7.00, to the ￥2.00 for ￥9.00 in all.
        assertEquals("￥9.00", text(R.id.tv_hjje));
        assertEquals("去结算(2)", text(R.id.tv_settlement));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_tip).getVisibility());
        // The choose-all icon, pressed after that, clears every tick, so the total drops to ￥0.
        click(tab.findViewById(R.id.iv_choose_all));
        assertEquals("￥0", text(R.id.tv_hjje));

        tapRow(cart, cart.getChildAt(0).findViewById(R.id.iv_jia));
        waitUntil(() -> inCart("13800000001", "101") == 3 && "3".equals(text(cart.getChildAt(0), R.id.tv_num)));
        tapRow(cart, cart.getChildAt(1).findViewById(R.id.iv_jian));
        waitUntil(() -> inCart("13800000001", "201") == 0 && cart.getAdapter().getItemCount() == 1);
    }

    @Test
    public void editModeDeletesTheTickedLines() throws Exception {
        loginAs("13800000001", "123456");
        openCart(2);
        click(tab.findViewById(R.id.tv_cz));
        // In edit mode the button reads "完成" and the total row is hidden.
        assertEquals("完成", text(R.id.tv_cz));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_hj).getVisibility());
        click(tab.findViewById(R.id.tv_del));
        // Deleting with no line ticked is refused with a toast.
        waitUntil(() -> "请选择要删除的商品".equals(toast()));

        tapRow(cart, cart.getChildAt(1).findViewById(R.id.iv_choose));
        click(tab.findViewById(R.id.tv_del));
        waitUntil(() -> inCart("13800000001", "201") == 0 && cart.getAdapter().getItemCount() == 1);
        assertEquals(2, inCart("13800000001", "101"));
    }

    @Test
    public void settlingBelowTheMinimumIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        openCart(2);
        waitUntil(() -> "满￥100起送".equals(text(R.id.tv_tip)));
        click(tab.findViewById(R.id.tv_choose_all));
        click(tab.findViewById(R.id.tv_settlement));
        // The refusal is read right after the click, with no wait, and no page may be started.
        assertEquals("商品总价小于起送价", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void settlingBeforeAnyTotalAsksForGoods() throws Exception {
        // No login, so the cart has no lines and no total.
        openCart(0);
        click(tab.findViewById(R.id.tv_settlement));
        assertEquals("请选择商品", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

}
