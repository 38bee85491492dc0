/*
 * Covers changing a logged-in account's phone number. The get-code button stays disabled until
 * eleven digits are typed, and a successful send starts a one-minute countdown on the button.
 * Submitting the code the fake server stored, together with the password, shows a success dialog
 * and opens login. After that the old phone has no account and the new phone logs in with the same
 * password. The helpers fill the fields in the form's order and read the sent code back from the
 * server data rather than from an SMS.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ChangePhoneActivityTest extends MyTestBase {

    private ChangePhoneActivity screen;

    private void getCode(String phone) throws Exception {
        type(screen.findViewById(R.id.et_phone), phone);
        click(screen.findViewById(R.id.tv_get_code));
    }

    private String sentCode(String phone) {
        // Codes are kept in the server's "smsCodes" object under phone, "|" and purpose, e.g.
        // "13900000009|YC_UPDATE_ACCOUNT_CODE_KEY".
        return server.data.getAsJsonObject("smsCodes").get(phone + "|YC_UPDATE_ACCOUNT_CODE_KEY").getAsString();
    }

    private void submit(String code, String pwd) throws Exception {
        type(screen.findViewById(R.id.et_code), code);
        type(screen.findViewById(R.id.et_pwd_again), pwd);
        click(screen.findViewById(R.id.tv_next));
    }

    @Test
    public void theNewPhoneLogsInAfterwards() throws Exception {
        loginAs("13800000001", "123456");
        screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        TextView getCode = screen.findViewById(R.id.tv_get_code);
        // Ten digits is one short of a mobile number, so the button must stay disabled.
        type(screen.findViewById(R.id.et_phone), "1390000000");
        assertFalse("11 digits are needed", getCode.isEnabled());
        getCode("13900000009");
        waitUntil(() -> "发送成功".equals(toast()));
        assertEquals("59s后重新发送", getCode.getText().toString());
        // Advancing the main looper's clock by 60 seconds runs every pending countdown tick at
        // once, after which the label returns to the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", getCode.getText().toString());

        submit(sentCode("13900000009"), "123456");
        waitUntil(() -> inDialog("手机号码修改成功，请重新登录") != null);
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The account no longer exists under the old phone; the login below proves it moved to the
        // new one.
        assertNull(server.accountByPhone("13800000001"));
        loginAs("13900000009", "123456");
    }

}
