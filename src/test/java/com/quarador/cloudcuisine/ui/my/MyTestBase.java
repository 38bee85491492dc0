package com.quarador.cloudcuisine.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.cloudcuisine.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the "my" area's tests: dialogs, started screens and taps on list rows. */
public abstract class MyTestBase extends AppTestBase {

    /** Order 1008 of 13800000001 whose first line is under after-sale SH1008. */
    protected static void seedOrder1008() {
        String line = "{'id':'10080%s','goodsId':'%s','skuId':'%s','goodsName':'%s','skuName':'500g','img':'',"
                + "'onePrice':'3.50','price':'7.00','marketPrice':'8.00','number':2,'afterState':'%s'}";
        JsonObject order = JsonParser.parseString("{'id':'1008','orderStatus':'3','afterStatus':'1','realFee':'12.50',"
                + "'addr':{'shopName':'好味小馆','addr':'文三路100号','mobile':'13800000001','receiver':'王店长'},'details':["
                + String.format(line, 1, 1, 101, "上海青", 1) + "," + String.format(line, 2, 2, 201, "土豆", 0) + "]}").getAsJsonObject();
        JsonObject orders = new JsonObject();
        orders.add("13800000001", new JsonArray());
        orders.getAsJsonArray("13800000001").add(order);
        server.data.add("orders", orders);
    }

    /** The intent of the next screen the app starts. */
    protected static Intent started() throws Exception {
        final Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The view showing exactly this text in the dialog on screen, or null. */
    protected static TextView inDialog(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    protected static void press(String button) throws Exception {
        click(inDialog(button));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on a view of a list row, as the row listeners read it (RecyclerView coordinates). */
    protected static void tap(RecyclerView list, View view) throws Exception {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        click(list); // lets the app's double-tap guard pass
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
