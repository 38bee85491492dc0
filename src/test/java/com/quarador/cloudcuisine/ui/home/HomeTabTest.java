/*
 * Tests the home tab of the main screen against the test server: the icon row, category list,
 * filter chips and paged goods list; per-row cart plus and minus with the cart badge; two races
 * where an answer lands after the list has changed; recycled spec rows; what guests and unverified
 * shops see and where taps send them; re-attaching the tab; and the header's links. Most tests
 * start from shopHome(), then use category() to tap a category row and wait for a given goods
 * count. Cart state is checked on screen, on the badge and on the server through inCart.
 */
package com.quarador.cloudcuisine.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.chooseaddress.ChooseAddressActivity;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.home.home.HomeFragment1;
import com.quarador.cloudcuisine.ui.home.home.HomeSortrFragment;
import com.quarador.cloudcuisine.ui.home.search.SearchGoodsActivity;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.ui.my.MessageActivity;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class HomeTabTest extends AppTestBase {

    /** The verified shop's home tab, with its categories loaded. */
    private static MainActivity shopHome() throws Exception {
        // Logging in stores the token and verification state, so the tab loads as a verified shop.
        loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.home_category_1);
        // A logged-in shop gets 6 categories, the first being 常买; a guest gets 5 (see the guest
        // test).
        waitUntil(() -> categories.getAdapter().getItemCount() == 6);
        // The tab loads on start and again on the main screen's tab event: let both land first.
        waitUntil(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The pause lets the second load's answer arrive on its network thread, so the idle below
        // runs it before the test starts tapping.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the category and waits for its goods. */
    private static RecyclerView category(MainActivity main, int position, int goodsCount) throws Exception {
        RecyclerView categories = main.findViewById(R.id.home_category_1);
        RecyclerView goods = main.findViewById(R.id.home_goods);
        // Category rows react through the list's touch listeners, so a touch is dispatched rather
        // than performClick.
        tapRow(categories, row(categories, position));
        waitUntil(() -> goods.getAdapter().getItemCount() == goodsCount);
        return goods;
    }

    @Test
    public void iconsCategoriesChipsAndGoodsPagedToTheEnd() throws Exception {
        MainActivity main = shopHome();
        RecyclerView icons = main.findViewById(R.id.home_sort);
        RecyclerView categories = main.findViewById(R.id.home_category_1);
        waitUntil(() -> icons.getAdapter().getItemCount() == 4);
        assertEquals("肉禽", text(row(icons, 1), R.id.tv_msg));
        // The login prompt shows only to guests.
        assertEquals(View.GONE, main.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals("常买", text(row(categories, 0), R.id.tv_msg));
        assertEquals("蔬菜", text(row(categories, 2), R.id.tv_msg));
        // nothing bought often yet
        waitUntil(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // Category 1 holds 4 goods, with 上海青 first.
        RecyclerView goods = category(main, 1, 4);
        assertEquals("上海青", text(row(goods, 0), R.id.tv_tittle));

        // 14 vegetables: a full page of 10, then 4, and no more asked for
        category(main, 2, 14);
        RecyclerView chips = main.findViewById(R.id.home_condition);
        // the row holds the first five chips, the panel all six
        assertEquals(5, chips.getAdapter().getItemCount());
        // recyclerview is the expanded chip panel, which holds all six chips.
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("菠菜", text(row(chips, 3), R.id.flow_text));
        // Choosing 菠菜 narrows the 14 vegetables to its 4 goods.
        click(row(chips, 3));
        waitUntil(() -> goods.getAdapter().getItemCount() == 4);
        assertEquals("菠菜", text(row(goods, 0), R.id.tv_tittle));
        // A second later the list still holds 4, so no further page or late answer has changed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, goods.getAdapter().getItemCount());

        // The down arrow opens the chip panel ll_sxsp and the up arrow closes it.
        click(main.findViewById(R.id.iv_sxsp_down));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_sxsp).getVisibility());
        click(main.findViewById(R.id.iv_sxsp_up));
        assertEquals(View.GONE, main.findViewById(R.id.ll_sxsp).getVisibility());
    }

    @Test
    public void plusAndMinusOnARowSetTheCartCount() throws Exception {
        MainActivity main = shopHome();
        TextView badge = main.findViewById(R.id.tv_cart_num);
        // The badge starts at the account's cart total of 3, and each add below raises it by one.
        waitUntil(() -> "3".equals(badge.getText().toString()));
        RecyclerView goods = category(main, 1, 4);

        View fish = row(goods, 3);
        assertEquals("鲈鱼", text(fish, R.id.tv_tittle));
        assertEquals("￥28.00", text(fish, R.id.tv_price_1));
        // The minus icon reads icon_jian_0 while the count is 0 and icon_jian_1 once it is above
        // 0.
        assertEquals(R.mipmap.icon_jian_0, image(fish, R.id.iv_jian));
        click(fish.findViewById(R.id.iv_jia));
        // The row is fetched again with row(), since the view may be rebound after the server's
        // answer.
        waitUntil(() -> "1".equals(text(row(goods, 3), R.id.tv_num)));
        assertEquals(1, inCart("13800000001", "601"));
        assertEquals(R.mipmap.icon_jian_1, image(row(goods, 3), R.id.iv_jian));
        waitUntil(() -> "4".equals(badge.getText().toString()));

        click(row(goods, 3).findViewById(R.id.iv_jian));
        waitUntil(() -> "0".equals(text(row(goods, 3), R.id.tv_num)));
        assertEquals(0, inCart("13800000001", "601"));
        // A minus at 0 toasts at once, without a request, so no wait is needed.
        click(row(goods, 3).findViewById(R.id.iv_jian));
        assertEquals("数量已经为0了，不能在减了", toast());

        // goods with two specs: the other specs open under the row
        View greens = row(goods, 0);
        // The row shows the spec's price and, in tv_price_2, its per-jin price.
        assertEquals("￥3.50", text(greens, R.id.tv_price));
        assertEquals("￥3.50/斤", text(greens, R.id.tv_price_2));
        // ll_show expands the goods' other specs under the row and turns its label into 收起其它规格.
        click(greens.findViewById(R.id.ll_show));
        assertEquals("收起其它规格", text(greens, R.id.tv_show));
        RecyclerView specs = greens.findViewById(R.id.item_recyclerview);
        // The first spec's count of 2 is SKU 101 already in the cart; the plus on the second spec
        // adds SKU 102.
        assertEquals("2", text(row(specs, 0), R.id.tv_num));
        click(row(specs, 1).findViewById(R.id.iv_jia1));
        waitUntil(() -> inCart("13800000001", "102") == 1);
        waitUntil(() -> "1".equals(text(row(specs, 1), R.id.tv_num)));
    }

    @Test
    public void aChipChosenWhileTheLastOnesGoodsAreComingShowsOnlyItsOwn() throws Exception {
        // Checks that a chip's goods are not overwritten by a slower answer for the chip chosen
        // before it.
        MainActivity main = shopHome();
        RecyclerView goods = category(main, 2, 14);
        RecyclerView chips = main.findViewById(R.id.home_condition);
        View all = row(chips, 0);
        View spinach = row(chips, 3);
        // performClick with no idle, so the 全部 answer cannot reach the main looper before 菠菜 is
        // chosen.
        all.performClick();
        // the first page for "全部" is back, not yet shown, when 菠菜 is chosen
        Thread.sleep(500);
        spinach.performClick();
        waitUntil(() -> goods.getAdapter().getItemCount() == 4);
        // settle runs any answers still queued, so the checks below see the final list.
        settle();
        assertEquals(4, goods.getAdapter().getItemCount());
        assertEquals("菠菜", text(row(goods, 0), R.id.tv_tittle));
    }

    @Test
    public void aCartAnswerAfterTheListChangedCountsTheGoodsTapped() throws Exception {
        // Checks that a plus tapped on a row captured before the list changed counts the goods
        // that row showed.
        MainActivity main = shopHome();
        TextView badge = main.findViewById(R.id.tv_cart_num);
        waitUntil(() -> "3".equals(badge.getText().toString()));
        RecyclerView goods = category(main, 2, 14);
        // Row 13 is captured while the list still holds all 14 vegetables.
        View coriander = row(goods, 13);
        assertEquals("香菜", text(coriander, R.id.tv_tittle));
        View spinach = row((RecyclerView) main.findViewById(R.id.home_condition), 3);
        spinach.performClick();
        // 菠菜's four goods are back, not yet shown, when 香菜 gets one more
        Thread.sleep(500);
        // The tap goes to the captured 香菜 row, SKU 2001, after 菠菜's goods are back but before the
        // list shows them.
        coriander.findViewById(R.id.iv_jia).performClick();
        waitUntil(() -> "4".equals(badge.getText().toString()));
        assertEquals(1, inCart("13800000001", "2001"));
        // The cart answer must not bring back the old 14; the list keeps 菠菜's 4.
        assertEquals(4, goods.getAdapter().getItemCount());
    }

    @Test
    public void aSpecRowShowsTheMarketPriceAgainAfterGoodsWithoutOne() throws Exception {
        MainActivity main = shopHome();
        // 生抽: its first spec has no market price
        View sauce = row(category(main, 5, 1), 0);
        click(sauce.findViewById(R.id.ll_show));
        // The specs list is kept and reused below, as the same row view is rebound.
        RecyclerView specs = sauce.findViewById(R.id.item_recyclerview);
        assertEquals(View.GONE, row(specs, 0).findViewById(R.id.tv_mark_price).getVisibility());

        // the same rows now show 上海青's specs
        View greens = row(category(main, 1, 4), 0);
        // The goods list reuses the same row view for 上海青, so a spec row hidden for 生抽 must be
        // shown again.
        assertEquals(sauce, greens);
        click(greens.findViewById(R.id.ll_show));
        assertEquals(View.VISIBLE, row(specs, 0).findViewById(R.id.tv_mark_price).getVisibility());
        // 上海青's first spec has a market price of ￥4.00.
        assertEquals("￥4.00", text(row(specs, 0), R.id.tv_mark_price));
    }

    @Test
    public void guestsAndUnverifiedShopsSeeNoPricesAndAreSentOn() throws Exception {
        // No login: guests get 5 categories and the default 热销 category's 4 goods, with the login
        // prompt shown and prices hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.home_category_1);
        RecyclerView goods = main.findViewById(R.id.home_goods);
        waitUntil(() -> goods.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("热销", text(row(categories, 0), R.id.tv_msg));
        View first = row(goods, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.type_2).getVisibility());
        // Each guest tap below starts the login screen; started() takes the next started intent,
        // so each check reads its own tap's start.
        click(first);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        click(main.findViewById(R.id.tv_go_login));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        click(main.findViewById(R.id.home_msg));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // logged in, with no verification state stored yet
        SPUtils.put("is_login", true);
        // Only is_login is set here, directly in preferences; the tap reads the stored state each
        // time, so no server login is needed.
        click(first);
        assertEquals(AuthenticationActivity.class.getName(), started().getComponent().getClassName());
        SPUtils.put("is_auth", "0");
        // is_auth "0" only toasts, and nothing is started.
        click(first);
        assertEquals("认证中，如有问题请联系客服", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // is_auth "2" goes to verification again, and "1" opens the goods detail with the row's
        // id, "1".
        SPUtils.put("is_auth", "2");
        click(first);
        assertEquals(AuthenticationActivity.class.getName(), started().getComponent().getClassName());
        SPUtils.put("is_auth", "1");
        click(first);
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void aHomeViewMadeAgainKeepsOneGoodsPart() throws Exception {
        // Detaching and attaching the tab destroys and rebuilds its view; its child fragment
        // manager must still hold one HomeSortrFragment and no second copy.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment1 home = fragment(main, HomeFragment1.class);
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof HomeSortrFragment);
    }

    @Test
    public void headerOpensMessagesAddressesSearchAndIconsOpenTheCategoryTab() throws Exception {
        MainActivity main = shopHome();
        // tv_mendian opens the address picker and tv_search the goods search.
        click(main.findViewById(R.id.tv_mendian));
        assertEquals(ChooseAddressActivity.class.getName(), started().getComponent().getClassName());
        click(main.findViewById(R.id.tv_search));
        assertEquals(SearchGoodsActivity.class.getName(), started().getComponent().getClassName());
        click(main.findViewById(R.id.home_msg));
        // Logged in, the message icon opens the message list, which loads 10 messages.
        MessageActivity messages = next(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        RecyclerView icons = main.findViewById(R.id.home_sort);
        waitUntil(() -> icons.getAdapter().getItemCount() == 4);
        final RefreshCartNumEvent[] posted = new RefreshCartNumEvent[1];
        // Subscribed before the tap; only type 2 events are kept, so other events on the bus are
        // ignored.
        RxBus.getDefault().toObservable(RefreshCartNumEvent.class).subscribe(e -> {
            if (e.getType() == 2) {
                posted[0] = e;
            }
        });
        // Tapping the second icon posts a type 2 event with code "2", and the main screen switches
        // from the home tab to the sort tab.
        tapRow(icons, row(icons, 1));
        assertEquals("2", posted[0].getCode());
        assertTrue(main.findViewById(R.id.tab_sortr).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
    }
}
