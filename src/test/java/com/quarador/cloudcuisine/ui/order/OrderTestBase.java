package com.quarador.cloudcuisine.ui.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Scrolls the row at that position into view and returns it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view with that id in the row at that position (id 0: the row itself), as BRVAH's listeners see it. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        View target = viewId == 0 ? row : row.findViewById(viewId);
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown dialog with that text and presses its button with the other text. */
    static void pressDialog(String title, String button) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
            return root != null && withText(root, title) != null && (found[0] = withText(root, button)) != null;
        });
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
