/*
 * Exercises the goods detail screen for account 13800000001 against the test server: the fields
 * and prices shown, switching specification, cart plus and minus, the similar and recommended
 * lists, often-buy, the description popup, the report image viewer and the unknown-goods dialog.
 * open() logs in, starts the screen with the goods id as the "id" extra and waits for the four
 * recommended goods as its sign the screen has loaded. Cart counts are read back from the server
 * with inCart, so each tap is checked both on screen and in stored data.
 */
package com.quarador.cloudcuisine.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.main.ImagesShowActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GoodsDetailActivityTest extends AppTestBase {

    private GoodsDetailActivity open(String id) throws Exception {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        RecyclerView recommend = detail.findViewById(R.id.recommend_recyclerview);
        // The recommended list reaches 4 even for an unknown id, so open() can wait on it for any
        // goods; the detail itself arrives separately and is waited for in each test.
        waitUntil(() -> recommend.getAdapter().getItemCount() == 4);
        return detail;
    }

    private static String shown(GoodsDetailActivity detail, int id) {
        // Reading from the decor view finds the id in any part of the window.
        return text(detail.getWindow().getDecorView(), id);
    }

    @Test
    public void detailShowsTheGoodsAndPutsTheChosenSpecInTheCart() throws Exception {
        GoodsDetailActivity detail = open("1");
        waitUntil(() -> "上海青".equals(shown(detail, R.id.tv_tittle)));
        assertEquals("商品介绍：上海青，当日采摘/屠宰，冷链配送", shown(detail, R.id.tv_introduce));
        // Compared trimmed, so whitespace around the description does not matter.
        assertEquals("上海青，产地直供，品质新鲜。", shown(detail, R.id.tv_feb).trim());
        assertEquals("浙江杭州", shown(detail, R.id.tv_goods_describe_value_1));
        assertEquals("500g", shown(detail, R.id.tv_goods_describe_value_2));
        assertEquals("￥3.50", shown(detail, R.id.tv_price));
        assertEquals("￥4.00", shown(detail, R.id.tv_mark_price));
        // The cart already holds 2 of the first spec, SKU 101, which is still 2 at the end of this
        // test.
        assertEquals("2", shown(detail, R.id.tv_num));
        View bar = detail.findViewById(R.id.ll_gwc);
        // The cart bar's right edge equals its parent's width, so it reaches the right side.
        assertEquals(((View) bar.getParent()).getWidth(), bar.getRight());
        // The add-to-cart button and the count bar alternate: the bar shows while the chosen spec
        // is in the cart, the button while it is not.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_gwc).getVisibility());
        RecyclerView similar = detail.findViewById(R.id.similar_recyclerview);
        assertEquals(11, similar.getAdapter().getItemCount());

        RecyclerView specs = detail.findViewById(R.id.goods_specifications_recyclerview);
        // The spec row shows a per-unit price; once tapped, the header shows a different figure,
        // ￥30.00, for that spec.
        assertEquals("￥3.00/斤", text(row(specs, 1), R.id.tv_price));
        tapRow(specs, row(specs, 1));
        assertEquals("￥30.00", shown(detail, R.id.tv_price));
        // This spec shows no market price, and it is not in the cart, so the count bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_mark_price).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_gwc).getVisibility());

        // The first add of SKU 102 goes through the add-to-cart button, which then gives way to
        // the count bar at 1.
        click(detail.findViewById(R.id.tv_gwc));
        waitUntil(() -> inCart("13800000001", "102") == 1);
        waitUntil(() -> detail.findViewById(R.id.ll_gwc).getVisibility() == View.VISIBLE);
        assertEquals("1", shown(detail, R.id.tv_num));
        click(detail.findViewById(R.id.iv_jia));
        // Waits for both the server and the screen, as they update at different times.
        waitUntil(() -> inCart("13800000001", "102") == 2 && "2".equals(shown(detail, R.id.tv_num)));
        click(detail.findViewById(R.id.iv_jian));
        waitUntil(() -> "1".equals(shown(detail, R.id.tv_num)));
        click(detail.findViewById(R.id.iv_jian));
        waitUntil(() -> detail.findViewById(R.id.tv_gwc).getVisibility() == View.VISIBLE);
        // Going below 1 removes the cart line, so inCart reads 0; the other spec, SKU 101, is
        // untouched at 2.
        assertEquals(0, inCart("13800000001", "102"));
        assertEquals(2, inCart("13800000001", "101"));
    }

    @Test
    public void similarAndRecommendedGoodsCountAndOpenInPlace() throws Exception {
        // Similar and recommended rows carry their own plus and minus, and tapping a similar row's
        // image reloads this same screen with that goods instead of starting a new one.
        GoodsDetailActivity detail = open("1");
        RecyclerView similar = detail.findViewById(R.id.similar_recyclerview);
        RecyclerView recommend = detail.findViewById(R.id.recommend_recyclerview);
        waitUntil(() -> similar.getAdapter().getItemCount() == 11);
        assertEquals("菠菜", text(row(similar, 0), R.id.tv_tittle));
        assertEquals("￥4.00/斤", text(row(similar, 0), R.id.tv_price));
        // The plus sits inside the row, so it is tapped through the list's touch handling.
        tapRow(similar, row(similar, 0).findViewById(R.id.iv_jia));
        waitUntil(() -> inCart("13800000001", "901") == 1 && "1".equals(text(row(similar, 0), R.id.tv_num)));

        assertEquals("土豆", text(row(recommend, 1), R.id.tv_tittle));
        tapRow(recommend, row(recommend, 1).findViewById(R.id.iv_jian));
        waitUntil(() -> "0".equals(text(row(recommend, 1), R.id.tv_num)));
        // 土豆 started at 1 in the cart; one minus brings it to 0 and removes SKU 201.
        assertEquals(0, inCart("13800000001", "201"));
        tapRow(recommend, row(recommend, 1).findViewById(R.id.iv_jian));
        // A minus at 0 shows this toast straight away, with no wait, since no request is made.
        assertEquals("数量已经为0了，不能在减了", toast());

        tapRow(similar, row(similar, 0).findViewById(R.id.img));
        waitUntil(() -> "菠菜".equals(shown(detail, R.id.tv_tittle)));
        // 1 is the 菠菜 unit added above; 菠菜 has no report, so its report button is hidden.
        assertEquals("1", shown(detail, R.id.tv_num));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_jc).getVisibility());
    }

    @Test
    public void oftenBuyDescriptionCartAndReportImages() throws Exception {
        GoodsDetailActivity detail = open("1");
        waitUntil(() -> "上海青".equals(shown(detail, R.id.tv_tittle)));
        // tv_jrcm adds the goods to the account's often-buy list, stored server-side as the string
        // id "1".
        click(detail.findViewById(R.id.tv_jrcm));
        waitUntil(() -> "加入成功".equals(toast()));
        assertTrue(server.data.getAsJsonObject("oftenBuy").getAsJsonArray("13800000001").contains(new JsonPrimitive("1")));

        click(detail.findViewById(R.id.tv_more));
        // The description opens as a PopupWindow, so it is found through the application's latest
        // popup, not the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("保存条件：0-4℃冷藏", ((TextView) popup.getContentView().findViewById(R.id.tv_4)).getText().toString());
        click(popup.getContentView().findViewById(R.id.cancel));
        assertFalse(popup.isShowing());

        click(detail.findViewById(R.id.iv_jc));
        ImagesShowActivity images = next(ImagesShowActivity.class);
        // The report images travel as one comma-joined "url" extra; with two, the viewer shows its
        // second image view, and tapping it closes the viewer.
        assertEquals("https://img.example/report/1-inspection.jpg,https://img.example/report/1-quality.jpg",
                images.getIntent().getStringExtra("url"));
        assertEquals(View.VISIBLE, images.findViewById(R.id.iv_image_2).getVisibility());
        click(images.findViewById(R.id.iv_image_2));
        assertTrue(images.isFinishing());

        click(detail.findViewById(R.id.tv_go_gwc));
        // Going to the cart starts the main screen with the main_page preference set to 2 and
        // finishes this screen.
        next(MainActivity.class);
        assertEquals(2, (int) SPUtils.get("main_page", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unknownGoodsIsToldAndClosed() throws Exception {
        // For id 999 the server has no goods, so an AlertView dialog says so and its 确定 button
        // closes the screen.
        GoodsDetailActivity detail = open("999");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(inDialog("商品不存在"));
        clickInDialog("确定");
        assertTrue(detail.isFinishing());
    }
}
