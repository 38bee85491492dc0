/*
 * Drives the shop verification screen against the test backend. The screen is reached either by UI
 * login as the unverified shop or by open(), which logs in directly and grants permissions. A test
 * picks the area in an options dialog, gets an address from the map screen or a handed-in result,
 * picks a photo through the image picker and types names, then inspects the account record and
 * uploads on the server. returnResult hands each finished screen's result back to the verification
 * page. clearSettings denies the permissions and clears the location and image-folder properties
 * after every test, so each test starts from the same ungranted state.
 */
package com.quarador.cloudcuisine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.main.IamgeShowActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class AuthenticationActivityTest extends AppTestBase {

    /**
     * The activity is constructed only to read its permission list; the same array is granted and
     * denied throughout the tests.
     */
    private static final String[] PERMISSIONS = new AuthenticationActivity().getPermissions();

    @After
    public void clearSettings() {
        // Granted permissions outlast the test here.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        // Clears both properties so a later test gets no location fix or image folder unless it
        // sets them itself.
        System.clearProperty("cloudcuisine.location");
        System.clearProperty("cloudcuisine.images");
    }

    @Test
    public void unverifiedShopLogsInAndGetsVerified() throws Exception {
        // Account 13800000002 starts with auth -1, so logging in lands on the verification page,
        // where the submit button starts disabled.
        logInOnTheLoginPage();
        AuthenticationActivity auth = next(AuthenticationActivity.class);
        assertFalse(auth.mTvSub.isEnabled());

        // City row 0 and district row 2 give the label asserted next, which is shown joined with a
        // slash.
        pickArea(auth, 0, 2);
        assertEquals("杭州市/西湖区", auth.mTvChooseAddr.getText().toString());

        // The map page opens once the permissions the page asked for are granted.
        click(auth.mTvAddress);
        // The first tap only starts the platform permission request, and nothing else starts until
        // its result is delivered.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Robolectric does not answer the request, so the grant is applied and the result handed
        // in by hand, after which the page opens the map.
        auth.onRequestPermissionsResult(1000, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        GodMapActivity map = next(GodMapActivity.class);
        type(map.mEtSearch, "文三");
        waitUntil(() -> map.mRecyclerView.getChildCount() == 1);
        assertEquals("文三路数码城", ((TextView) map.findViewById(R.id.item_tv_address)).getText().toString());
        // The address that comes back is the map result's full street address, not the row's place
        // name.
        tapRow(map.mRecyclerView, map.mRecyclerView.getLayoutManager().findViewByPosition(0));
        returnResult(map, auth);
        assertEquals("杭州市西湖区文三路1号", auth.mTvAddress.getText().toString());

        File photo = pickPhoto(auth);
        // A picked photo shows as a preview with non-zero height, and tapping it opens the image
        // viewer with the file path as its "url" extra.
        assertTrue(auth.findViewById(R.id.iv_image).getHeight() > 0);
        click(auth.findViewById(R.id.iv_image));
        assertEquals(photo.getAbsolutePath(), next(IamgeShowActivity.class).getIntent().getStringExtra("url"));

        type(auth.mEtShopName, "小城面馆");
        type(auth.mEtName, "李老板");
        type(auth.mEtAddress, "2楼");
        assertTrue(auth.mTvSub.isEnabled());
        // A complete submit opens the pending page and finishes the verification page.
        click(auth.mTvSub);
        AuthenticationUpActivity up = next(AuthenticationUpActivity.class);
        assertTrue(auth.isFinishing());

        JsonObject account = server.accountByPhone("13800000002");
        assertEquals(0, account.get("auth").getAsInt());
        assertEquals("小城面馆", account.get("shopName").getAsString());
        // shopAddr is the map address with the typed detail appended: "杭州市西湖区文三路1号" plus "2楼". The
        // area fields come from the picked district, and lat and lon come from the map pick.
        assertEquals("杭州市西湖区文三路1号2楼", account.get("shopAddr").getAsString());
        assertEquals("李老板", account.get("linkPeople").getAsString());
        assertEquals("西湖区", account.get("areaName").getAsString());
        assertEquals("330106", account.get("cityArea").getAsString());
        assertEquals("30.2776", account.get("lat").getAsString());
        assertEquals("120.1392", account.get("lon").getAsString());
        // Stripping the CDN prefix from shopImg leaves the key the server stored the upload under;
        // a matching fsize shows the whole file was uploaded.
        String key = account.get("shopImg").getAsString().replace("https://img.cdn.example/", "");
        JsonObject upload = server.data.getAsJsonObject("uploads").getAsJsonObject(key);
        assertEquals(photo.length(), upload.get("fsize").getAsLong());
        // The pending state is kept locally as the string "0".
        assertEquals("0", SPUtils.get("is_auth", ""));

        click(up.findViewById(R.id.tv_back));
        next(MainActivity.class);

        // The shop's next login (auth 0, verifying) opens the main tabs, not the verification page.
        logInOnTheLoginPage();
        next(MainActivity.class);
        assertEquals("0", SPUtils.get("is_auth", ""));
    }

    @Test
    public void eachMissingFieldHasItsMessage() throws Exception {
        AuthenticationActivity auth = open();
        // Each submit with a field missing shows that field's toast. The order is shop name, city,
        // detailed address, contact name, then photo, and filling one field moves the message on
        // to the next.
        click(auth.mTvSub);
        assertEquals("\u8bf7\u8f93\u5165\u5e97\u94fa\u540d\u79f0", toast());
        type(auth.mEtShopName, "小城面馆");
        click(auth.mTvSub);
        assertEquals("\u8bf7\u9009\u62e9\u57ce\u5e02", toast());
        pickArea(auth, 1, 0);
        click(auth.mTvSub);
        assertEquals("\u8bf7\u9009\u62e9\u8be6\u7ec6\u5730\u5740", toast());
        click(auth.mTvAddress);
        // Skips the map screen by delivering its result directly, with the address, lat and lgt
        // extras the page reads.
        shadowOf(auth).receiveResult(new Intent(auth, GodMapActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("address", "宁波市海曙区中山西路1号").putExtra("lat", "29.87").putExtra("lgt", "121.54"));
        click(auth.mTvSub);
        assertEquals("\u8bf7\u8f93\u5165\u8054\u7cfb\u540d\u5b57", toast());
        type(auth.mEtName, "李老板");
        click(auth.mTvSub);
        assertEquals("\u8bf7\u9009\u62e9\u7167\u7247", toast());
        assertFalse(auth.mTvSub.isEnabled());

        pickPhoto(auth);
        // The photo is the last required field, so the button enables even though the floor field
        // mEtAddress was never typed here.
        assertTrue(auth.mTvSub.isEnabled());
        click(auth.findViewById(R.id.iv_delete));
        // Deleting removes the preview view entirely, and a later submit asks for a photo again.
        assertNull(auth.findViewById(R.id.iv_image));
        click(auth.mTvSub);
        assertEquals("\u8bf7\u9009\u62e9\u7167\u7247", toast());
        // No submit got through, so the account is still unverified.
        assertEquals(-1, server.accountByPhone("13800000002").get("auth").getAsInt());
    }

    @Test
    public void refusedUploadSubmitsNothing() throws Exception {
        // A location fix fills the address, so the area, photo and names are all this test needs
        // before submitting.
        System.setProperty("cloudcuisine.location", "30.2589,120.1643,杭州市上城区延安路258号");
        // Tokens that expire before they are used.
        server.data.getAsJsonObject("qiniu").addProperty("expires", -60);
        AuthenticationActivity auth = open();
        pickArea(auth, 0, 0);
        pickPhoto(auth);
        type(auth.mEtShopName, "小城面馆");
        type(auth.mEtName, "李老板");
        click(auth.mTvSub);
        // A failed upload only shows a toast; the page stays open, and neither the uploads nor the
        // account change.
        waitUntil(() -> "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25".equals(toast()));
        assertFalse(auth.isFinishing());
        assertEquals(0, server.data.getAsJsonObject("uploads").size());
        assertEquals(-1, server.accountByPhone("13800000002").get("auth").getAsInt());
    }

    @Test
    public void locationFillsTheAddressWhenThereIsAFix() throws Exception {
        AuthenticationActivity auth = open();
        // Without the property there is no fix, so the address stays empty; a page built after
        // setting it shows the third comma-separated part as the address.
        assertEquals("", auth.mTvAddress.getText().toString());

        System.setProperty("cloudcuisine.location", "30.2589,120.1643,杭州市上城区延安路258号");
        auth = open();
        assertEquals("杭州市上城区延安路258号", auth.mTvAddress.getText().toString());
    }

    @Test
    public void callServiceAndLeaveForTheMainTabs() throws Exception {
        SPUtils.put("KFDH", "057112345678");
        AuthenticationActivity auth = open();
        click(auth.findViewById(R.id.tv_lxkf));
        // The contact button opens a dialog, and its confirm button, found by its text, dials the
        // number stored under KFDH.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057112345678", dial.getDataString());

        // Any stored tab index is reset to 0 when the toolbar back button leaves for the main
        // tabs.
        SPUtils.put("main_page", 3);
        click(auth.findViewById(R.id.toobar_back));
        next(MainActivity.class);
        assertTrue(auth.isFinishing());
        assertEquals(0, (int) SPUtils.get("main_page", -1));
    }

    /**
     * Logs in through the UI; the caller checks where it lands with next().
     */
    private static void logInOnTheLoginPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone), "13800000002");
        type(login.findViewById(R.id.et_pwd), "123456");
        click(login.findViewById(R.id.tv_login));
    }

    /** The unverified shop, logged in, on the verification page with the permissions granted. */
    private AuthenticationActivity open() throws Exception {
        loginAs("13800000002", "123456");
        // Permissions are granted before the page is built, so no permission request stands
        // between the address field and the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
    }

    /** Chooses the city and district at these rows of the area picker (once the areas are in). */
    private static void pickArea(AuthenticationActivity auth, int city, int district) throws Exception {
        // The click is retried on every poll, because a click before the areas arrive opens no
        // dialog.
        waitUntil(() -> {
            click(auth.mTvChooseAddr);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The picker's wheels and submit button are found by the tags OptionsPickerView exposes,
        // and setValue selects each row.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag(OptionsPickerView.TAG_OPTIONS1)).setValue(city);
        ((NumberPicker) picker.findViewWithTag(OptionsPickerView.TAG_OPTIONS2)).setValue(district);
        click(picker.findViewWithTag(OptionsPickerView.TAG_SUBMIT));
    }

    /** Picks a new small image from the picker's folder; returns its file. */
    private static File pickPhoto(AuthenticationActivity auth) throws Exception {
        // A fresh temporary folder per call means the picker's folder holds exactly this one 8 by
        // 8 PNG; the property points the image picker at it.
        File folder = Files.createTempDirectory("images").toFile();
        File photo = new File(folder, "shop.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("cloudcuisine.images", folder.getAbsolutePath());
        click(auth.findViewById(R.id.container));
        ImagePickerActivity picker = next(ImagePickerActivity.class);
        // The image's tile is tagged with its absolute path, so that tag selects this photo.
        click(picker.getWindow().getDecorView().findViewWithTag(photo.getAbsolutePath()));
        click(picker.getWindow().getDecorView().findViewWithTag(ImagePickerActivity.TAG_CONFIRM));
        returnResult(picker, auth);
        return photo;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) throws Exception {
        // Waits for the screen to finish, then delivers its result code and data with its own
        // intent as the request. Idling the main looper lets the receiving page handle the result
        // before the caller asserts.
        waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
