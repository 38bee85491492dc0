/*
 * Exercises the goods search screen under Robolectric against the test backend. Each test builds
 * the activity, submits a keyword through the search field's editor action, and waits for the list
 * adapter to reach an expected row count before it reads the rows. The first test pages through
 * keyword results, changes the server-side cart from row buttons, and checks refresh, clear and
 * blank input. The second checks that a search started while an earlier one is still loading ends
 * up showing only its own goods. The third covers no-match recommendations as a guest.
 */
package com.quarador.cloudcuisine.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.search.SearchGoodsActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchGoodsActivityTest extends AppTestBase {

    /**
     * Fires IME_ACTION_SEARCH on the field after typing, as the keyboard's search key would, so
     * the test goes through the screen's editor-action path rather than a button.
     */
    private static void search(SearchGoodsActivity activity, String keyword) {
        EditText field = activity.findViewById(R.id.et_search);
        type(field, keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordSearchPagesToTheEndAndRowsChangeTheCart() throws Exception {
        loginAs("13800000001", "123456");
        SearchGoodsActivity activity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        search(activity, "菜");
        // Results arrive asynchronously, so the test polls the adapter count; 11 is the full set
        // for this keyword once paging has reached the end.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bg_1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bg_2).getVisibility());
        assertEquals("菠菜", text(row(list, 0), R.id.tv_tittle));
        assertEquals("￥4.00", text(row(list, 0), R.id.tv_price_1));

        // Each plus or minus tap changes the server cart for goods 901, and the wait checks both
        // the server count and the row's quantity label.
        click(row(list, 0).findViewById(R.id.iv_jia));
        waitUntil(() -> inCart("13800000001", "901") == 1 && "1".equals(text(row(list, 0), R.id.tv_num)));
        click(row(list, 0).findViewById(R.id.iv_jian));
        waitUntil(() -> "0".equals(text(row(list, 0), R.id.tv_num)));
        assertEquals(0, inCart("13800000001", "901"));
        // A minus at zero goes no lower; it only shows a toast, and the cart stays at 0 as
        // asserted just above.
        click(row(list, 0).findViewById(R.id.iv_jian));
        assertEquals("数量已经为0了，不能在减了", toast());

        // a refresh searches the field's text again
        type(activity.findViewById(R.id.et_search), "上海青");
        // Called directly, as a swipe-to-refresh would; it is expected to replace the 11 rows with
        // the single match for the new text.
        activity.onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("￥3.50", text(row(list, 0), R.id.tv_price));
        assertEquals("￥3.50/斤", text(row(list, 0), R.id.tv_price_2));
        // ll_show expands the row's nested spec list, and the first spec's plus button changes the
        // cart count for goods 101, which the wait expects to reach 3.
        click(row(list, 0).findViewById(R.id.ll_show));
        RecyclerView specs = row(list, 0).findViewById(R.id.item_recyclerview);
        click(row(specs, 0).findViewById(R.id.iv_jia1));
        waitUntil(() -> inCart("13800000001", "101") == 3);

        click(activity.findViewById(R.id.iv_close));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        // A blank keyword is rejected with a toast instead of being searched.
        search(activity, " ");
        assertEquals("请输入搜索信息", toast());
    }

    @Test
    public void aNewSearchWhileTheLastOnesGoodsAreComingShowsOnlyItsOwn() throws Exception {
        loginAs("13800000001", "123456");
        SearchGoodsActivity activity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        search(activity, "菜");
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Repeating the same keyword starts a fresh first-page request while the old rows are
        // still shown.
        search(activity, "菜");
        // its first page is back, not yet shown, when 白 is searched and the list scrolled
        Thread.sleep(500);
        EditText field = activity.findViewById(R.id.et_search);
        field.setText("白"); // not search(): its type() would let the held-back page land first
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Scrolling to the end would ask the older search for another page, which must not mix
        // into the new results.
        list.scrollBy(0, 2000);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Lets any late responses land; the count is checked again so a stale page arriving after
        // the wait would fail the test.
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("白萝卜", text(row(list, 0), R.id.tv_tittle));
    }

    @Test
    public void noMatchShowsRecommendationsAndGuestsAreSentToLogin() throws Exception {
        // No loginAs here, so the screen runs as a guest.
        SearchGoodsActivity activity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        search(activity, "牛排");
        // The 4 rows are recommendations; ll_bg_2 marks the no-match state while the list stays
        // visible.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bg_2).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = row(list, 0);
        assertEquals("上海青", text(first, R.id.tv_tittle));
        assertEquals("登录后查看价格", text(first, R.id.tv_login));
        // A guest's row tap starts LoginActivity instead of showing the goods.
        click(first);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
