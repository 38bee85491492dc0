/*
 * Robolectric tests of the category tab that MainActivity hosts: each test builds the activity,
 * reaches SortrFragment, waits for its pager pages and their category, chip and goods lists to
 * fill, then taps rows, chips and plus or minus buttons and checks texts, icons, cart counts and
 * started activities. The main and sortr fields are set by openSortr (or directly in one test) and
 * read by page and leafGreens, so openSortr has to run first. Two tests pause between taps so that
 * an older list answer is back while a newer choice is made.
 */
package com.quarador.cloudcuisine.ui.sortr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SortrFragmentTest extends AppTestBase {

    private MainActivity main;
    private SortrFragment sortr;

    /** Opens the category tab and waits for its pages. */
    private void openSortr() throws Exception {
        // setup() drives the activity to its resumed state, so its views exist before the tab is
        // clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_sortr));
        sortr = fragment(main, SortrFragment.class);
        // The pager adapter is filled in after the fragment appears, so reading pages any earlier
        // would find it null.
        waitUntil(() -> sortr.viewPagerAdapter != null);
    }

    /** Page i's view once its goods have come, after its columns reached the given counts. */
    private View page(int i, int categories, int goods) throws Exception {
        // getItem(i) gives the page's fragment; its view is what holds the category, chip and
        // goods lists.
        View page = sortr.viewPagerAdapter.getItem(i).getView();
        RecyclerView left = page.findViewById(R.id.category_recyclerview);
        RecyclerView list = page.findViewById(R.id.goods_recyclerview);
        // The category column is counted by laid-out rows, but goods by adapter items, so page(0,
        // 4, 0) accepts a column of four rows with no goods at all.
        waitUntil(() -> left.getChildCount() == categories && list.getAdapter().getItemCount() == goods);
        return page;
    }

    /**
     * Only rows currently attached as children are read, not every adapter item, so a long list
     * yields just its visible part.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    @Test
    public void categoriesChipsGoodsCartButtonsAndDetail() throws Exception {
        loginAs("13800000001", "123456");
        openSortr();
        assertEquals(4, sortr.viewPagerAdapter.getCount());
        View page = page(0, 4, 0);
        RecyclerView left = page.findViewById(R.id.category_recyclerview);
        RecyclerView chips = page.findViewById(R.id.condition_recyclerview);
        RecyclerView goods = page.findViewById(R.id.goods_recyclerview);
        // A logged-in user sees 常买 first; the guest test below expects the same column without it.
        assertEquals(List.of("常买", "热销", "叶菜类", "根茎类"), texts(left, R.id.tv_msg));
        // nothing bought often yet
        waitUntil(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // Row 2 is 叶菜类, which brings four chips and twelve goods.
        tapRow(left, left.getChildAt(2));
        waitUntil(() -> chips.getChildCount() == 4 && goods.getAdapter().getItemCount() == 12);
        assertEquals(List.of("全部", "近7天购买过", "青菜", "菠菜"), texts(chips, R.id.flow_text));
        // The first good has two variants; clicking ll_show opens their inner list, whose second
        // plus button adds entry "102" to the cart.
        View twoSkus = goods.getChildAt(0);
        assertEquals("上海青", ((TextView) twoSkus.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals("￥3.50", ((TextView) twoSkus.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("￥3.50/斤", ((TextView) twoSkus.findViewById(R.id.tv_price_2)).getText().toString());
        click(twoSkus.findViewById(R.id.ll_show));
        RecyclerView skus = twoSkus.findViewById(R.id.item_recyclerview);
        assertEquals(2, skus.getAdapter().getItemCount());
        click(skus.getChildAt(1).findViewById(R.id.iv_jia1));
        waitUntil(() -> inCart("13800000001", "102") == 1);

        // Chip 3 is 菠菜, which narrows the list from twelve goods to four.
        click(chips.getChildAt(3));
        waitUntil(() -> goods.getAdapter().getItemCount() == 4);
        View spinach = goods.getChildAt(0);
        // Minus at zero leaves the count, shows a toast and keeps the grey icon_jian_0.
        click(spinach.findViewById(R.id.iv_jian));
        assertEquals("数量已经为0了，不能在减了", toast());
        assertEquals(R.mipmap.icon_jian_0, image(spinach, R.id.iv_jian));
        click(spinach.findViewById(R.id.iv_jia));
        // The row is looked up again instead of reusing spinach, and both the cart entry "901" and
        // the shown count must reach 1.
        waitUntil(() -> inCart("13800000001", "901") == 1 && "1".equals(((TextView) goods.getChildAt(0).findViewById(R.id.tv_num)).getText().toString()));
        assertEquals(R.mipmap.icon_jian_1, image(goods.getChildAt(0), R.id.iv_jian));

        // Tapping the row opens the detail screen with id "9", while the cart entry above was
        // keyed "901".
        click(goods.getChildAt(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("id"));
    }

    /** The shop's first page with 叶菜类 chosen and its 12 goods in. */
    private View leafGreens() throws Exception {
        loginAs("13800000001", "123456");
        openSortr();
        View page = page(0, 4, 0);
        RecyclerView left = page.findViewById(R.id.category_recyclerview);
        RecyclerView chips = page.findViewById(R.id.condition_recyclerview);
        RecyclerView goods = page.findViewById(R.id.goods_recyclerview);
        tapRow(left, left.getChildAt(2));
        waitUntil(() -> chips.getChildCount() == 4 && goods.getAdapter().getItemCount() == 12);
        return page;
    }

    @Test
    public void aChipChosenWhileTheLastOnesGoodsAreComingShowsOnlyItsOwn() throws Exception {
        View page = leafGreens();
        RecyclerView chips = page.findViewById(R.id.condition_recyclerview);
        RecyclerView goods = page.findViewById(R.id.goods_recyclerview);
        // Tapping 全部 asks for the full list; 菠菜 is tapped before that answer is applied, and the
        // check is that the late answer never replaces 菠菜's four goods.
        chips.getChildAt(0).performClick();
        // the first page for "全部" is back, not yet shown, when 菠菜 is chosen
        Thread.sleep(500);
        chips.getChildAt(3).performClick();
        waitUntil(() -> goods.getAdapter().getItemCount() == 4);
        // After everything pending has run, the count is read again so a late 全部 answer would show
        // as twelve.
        settle();
        assertEquals(4, goods.getAdapter().getItemCount());
        assertEquals("菠菜", text(goods.getChildAt(0), R.id.tv_tittle));
    }

    @Test
    public void aCartAnswerAfterTheListChangedCountsTheGoodsTapped() throws Exception {
        View page = leafGreens();
        TextView badge = main.findViewById(R.id.tv_cart_num);
        // The badge starts at "3" from goods already in the cart.
        waitUntil(() -> "3".equals(badge.getText().toString()));
        RecyclerView goods = page.findViewById(R.id.goods_recyclerview);
        // Index 11 is the last of the twelve goods; this row view is kept and tapped after the
        // list has changed.
        View coriander = row(goods, 11);
        assertEquals("香菜", text(coriander, R.id.tv_tittle));
        ((RecyclerView) page.findViewById(R.id.condition_recyclerview)).getChildAt(3).performClick();
        // 菠菜's four goods are back, not yet shown, when 香菜 gets one more
        Thread.sleep(500);
        coriander.findViewById(R.id.iv_jia).performClick();
        // The plus still counts for 香菜: the badge goes from 3 to 4 and entry "2001" holds one,
        // while the list keeps 菠菜's four goods.
        waitUntil(() -> "4".equals(badge.getText().toString()));
        assertEquals(1, inCart("13800000001", "2001"));
        assertEquals(4, goods.getAdapter().getItemCount());
    }

    @Test
    public void chipPanelAndHomeIconChooseTheCategoryPage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A RefreshCartNumEvent posted on the bus switches the main screen to this tab and the
        // pager to page 2.
        RxBus.getDefault().post(new RefreshCartNumEvent(2, "3"));
        assertTrue(main.findViewById(R.id.tab_sortr).isSelected());
        sortr = fragment(main, SortrFragment.class);
        waitUntil(() -> sortr.mVpPager.getCurrentItem() == 2);

        // The down arrow opens the panel listing the four categories; picking the fourth moves the
        // pager to page 3 and closes the panel.
        click(sortr.getView().findViewById(R.id.iv_sortr_down));
        assertEquals(View.VISIBLE, sortr.mLLSortr.getVisibility());
        assertEquals(4, sortr.recyclerview.getChildCount());
        click(sortr.recyclerview.getChildAt(3));
        assertEquals(3, sortr.mVpPager.getCurrentItem());
        assertEquals(View.GONE, sortr.mLLSortr.getVisibility());
    }

    @Test
    public void guestSeesHotGoodsWithoutPrices() throws Exception {
        // No login here, so the first page has three categories without 常买 and two hot goods.
        openSortr();
        View page = page(0, 3, 2);
        RecyclerView left = page.findViewById(R.id.category_recyclerview);
        RecyclerView goods = page.findViewById(R.id.goods_recyclerview);
        assertEquals(List.of("热销", "叶菜类", "根茎类"), texts(left, R.id.tv_msg));
        View row = goods.getChildAt(0);
        assertEquals("登录后查看价格", ((TextView) row.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_login).getVisibility());
        // Guests see the login prompt in place of the price block type_2.
        assertEquals(View.GONE, row.findViewById(R.id.type_2).getVisibility());
        click(row);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // logged in, with no verification state stored yet
        SPUtils.put("is_login", true);
        click(row);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aViewMadeAgainBuildsEachCategoryOnce() throws Exception {
        openSortr();
        // Detaching and attaching rebuilds the fragment's view; the counts must stay four, not
        // grow with a second build.
        main.getSupportFragmentManager().beginTransaction().detach(sortr).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(sortr).commitNow();
        waitUntil(() -> sortr.mVpPager.getAdapter() != null && sortr.recyclerview.getAdapter() != null);
        assertEquals(4, sortr.mVpPager.getAdapter().getCount());
        assertEquals(4, sortr.recyclerview.getAdapter().getItemCount());
    }
}
