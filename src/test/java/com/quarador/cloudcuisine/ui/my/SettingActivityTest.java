/*
 * Tests the settings screen for a logged-in account. It shows the cache size, the app version and
 * the account's profile, and it clears the cache after a confirmation. It compares the server's
 * "version" record with the app's own to offer an update, and it logs out. Updates follow three
 * cases. An equal version reports that the app is up to date. A higher one offers an update, whose
 * decline is stored under "is_pudate" and whose acceptance opens the download address in a view
 * intent. An "updated" value of "1" takes away the cancel button.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class SettingActivityTest extends MyTestBase {

    private SettingActivity open() throws Exception {
        loginAs("13800000001", "123456");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void showsTheProfileAndTheCacheWhichItClears() throws Exception {
        loginAs("13800000001", "123456");
        // The file is written before the screen is built, so the first size shown includes it:
        // 1536 / 1024 = 1.5, shown as "1.5KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertEquals("1.5KB", cache.getText().toString());
        assertEquals("V1.0.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        TextView phone = setting.findViewById(R.id.tv_phone);
        waitUntil(() -> "13800000001".equals(phone.getText().toString()));
        assertEquals("好味小馆", ((TextView) setting.findViewById(R.id.tv_shopname)).getText().toString());
        assertEquals("王店长", ((TextView) setting.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_tip).getVisibility());

        click(cache);
        assertNotNull(inDialog("清除缓存"));
        clickInDialog("确定");
        assertFalse(cached.exists());
        // The label is expected to reflect the emptied cache and not keep its earlier value.
        assertEquals("0B", cache.getText().toString());
    }

    @Test
    public void theVersionIsComparedWithTheAppsOwn() throws Exception {
        SettingActivity setting = open();
        JsonObject version = server.data.getAsJsonObject("version");
        // Each case sets the server version and then expects its dialog text: "1.0.0" equals the
        // app's own V1.0.0, while "1.0.1" is higher.
        String[][] cases = {{"1.0.0", "该版本为最新版本"}, {"1.0.1", "有新版本"}};
        for (String[] c : cases) {
            version.addProperty("version", c[0]);
            click(setting.findViewById(R.id.tv_version));
            waitUntil(() -> inDialog(c[1]) != null);
            // The ternary presses cancel whenever the dialog has one, which declines the optional
            // update; the up-to-date dialog is closed with confirm.
            clickInDialog(inDialog("取消") != null ? "取消" : "确定");
        }
        // The default of true makes a missing key fail, so the decline must really be stored as
        // false.
        assertFalse("declining an optional update is remembered", (boolean) SPUtils.get("is_pudate", true));

        click(setting.findViewById(R.id.tv_version));
        waitUntil(() -> inDialog("有新版本") != null);
        clickInDialog("确定");
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/app.apk", download.getDataString());
        // Accepting stores true under the same key that the decline set to false.
        assertTrue((boolean) SPUtils.get("is_pudate", false));

        // With "updated" set to "1" on the server record, the next offer is made without a cancel
        // button.
        version.addProperty("updated", "1");
        click(setting.findViewById(R.id.tv_version));
        waitUntil(() -> inDialog("有新版本") != null);
        assertNull("a forced update cannot be declined", inDialog("取消"));
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() throws Exception {
        SettingActivity setting = open();
        click(setting.findViewById(R.id.tv_login_out));
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertFalse((boolean) SPUtils.get("is_login", true));
        // The non-empty default "x" makes this check fail unless an empty token is actually
        // stored.
        assertEquals("", SPUtils.get("login_token", "x"));
    }
}
