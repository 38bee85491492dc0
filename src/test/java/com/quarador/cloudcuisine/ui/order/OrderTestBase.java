package com.quarador.cloudcuisine.ui.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.AppTestBase;

import org.robolectric.RuntimeEnvironment;

/** The order screens' tests: the seeded orders of 13800000001, row taps, dialogs and popups. */
abstract class OrderTestBase extends AppTestBase {

    static JsonObject order(String id) {
        for (JsonElement e : server.data.getAsJsonObject("orders").getAsJsonArray("13800000001")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The latest after-sale record of 13800000001: the one the app has just opened. */
    static JsonObject lastAfterSale() {
        JsonArray all = server.data.getAsJsonObject("afterSales").getAsJsonArray("13800000001");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** Taps the view with that id in the row at that position (id 0: the row itself), as BRVAH's listeners see it. */
    static void tapRow(RecyclerView list, int position, int viewId) throws Exception {
        View row = row(list, position);
        tapRow(list, viewId == 0 ? row : row.findViewById(viewId));
    }

    /** Waits for a shown dialog with that text and presses its button with the other text. */
    static void pressDialog(String title, String button) throws Exception {
        waitUntil(() -> inDialog(title) != null);
        clickInDialog(button);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }
}
