/*
 * Drives the shop address picker against the test server. Each test logs in by phone, opens the
 * screen and waits for a row count, so the server's data for that account decides the rows. It
 * covers the rows' fields and default marks, switching the default, the empty placeholder and a
 * failed pull to refresh.
 */
package com.quarador.cloudcuisine.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.chooseaddress.ChooseAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseAddressActivityTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume; the rows count includes the
     * placeholder row an empty account gets.
     */
    private static RecyclerView addressesOf(String phone, int rows) throws Exception {
        loginAs(phone, "123456");
        ChooseAddressActivity activity = Robolectric.buildActivity(ChooseAddressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void tappingAnAddressMakesItTheDefault() throws Exception {
        RecyclerView list = addressesOf("13800000001", 2);
        assertEquals("好味小馆", text(row(list, 0), R.id.tv_shopname));
        assertEquals("王店长", text(row(list, 0), R.id.tv_name));
        // icon_choose_1 marks the default address and icon_choose_0 the others; row 0 starts as
        // the default.
        assertEquals(R.mipmap.icon_choose_1, image(row(list, 0), R.id.img));
        assertEquals(R.mipmap.icon_choose_0, image(row(list, 1), R.id.img));

        // After the tap, both rows' icons and the server's stored flags must change, so the UI is
        // checked first and the data after.
        tapRow(list, row(list, 1));
        waitUntil(() -> image(row(list, 1), R.id.img) == R.mipmap.icon_choose_1);
        assertEquals(R.mipmap.icon_choose_0, image(row(list, 0), R.id.img));
        JsonArray addresses = server.data.getAsJsonObject("addresses").getAsJsonArray("13800000001");
        // The flags are compared as strings: "1" at index 0 and "0" at index 1 of the account's
        // stored array.
        assertEquals("1", addresses.get(0).getAsJsonObject().get("defaultState").getAsString());
        assertEquals("0", addresses.get(1).getAsJsonObject().get("defaultState").getAsString());
    }

    @Test
    public void aShopWithoutAddressesIsToldSo() throws Exception {
        // This account has no addresses, so its one row is the placeholder.
        RecyclerView list = addressesOf("13800000002", 1);
        assertEquals("暂无数据", text(row(list, 0), R.id.tv_describe));
    }

    @Test
    public void aFailedPullToRefreshStopsTheSpinner() throws Exception {
        RecyclerView list = addressesOf("13800000001", 2);
        SwipeRefreshLayout fresh = list.getRootView().findViewById(R.id.sr_fresh);
        // the server fails the next address list (answers 500)
        server.data.getAsJsonObject("addresses").add("13800000001", JsonNull.INSTANCE);
        // onRefresh is called directly below, with no swipe, so the spinner is set by hand to
        // start from the pulled state.
        fresh.setRefreshing(true);
        ((ChooseAddressActivity) list.getContext()).onRefresh();
        // The 服务器出错 toast shows the failure was handled; the spinner must have been stopped on
        // that path too.
        waitUntil(() -> "服务器出错".equals(toast()));
        assertFalse(fresh.isRefreshing());
    }
}
