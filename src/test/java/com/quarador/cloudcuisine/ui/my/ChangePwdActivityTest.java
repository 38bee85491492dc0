/*
 * Covers the password change form. Its submit button is disabled on an empty form. A correct old
 * password with a matching new pair shows a success dialog, opens login, finishes the screen, and
 * the new password then logs in. A wrong old password or a mismatched pair each produce their own
 * toast and leave the stored password as it was. submit fills old, new and repeat in that order
 * before tapping submit.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePwdActivityTest extends MyTestBase {

    private ChangePwdActivity screen;

    private void submit(String old, String pwd, String again) throws Exception {
        type(screen.findViewById(R.id.et_pwd_old), old);
        type(screen.findViewById(R.id.et_pwd_new), pwd);
        type(screen.findViewById(R.id.et_pwd_again), again);
        click(screen.findViewById(R.id.tv_sub));
    }

    private String password() {
        // Reads the password straight from the fake server's account record, so the check does not
        // depend on the app.
        return server.accountByPhone("13800000001").get("password").getAsString();
    }

    @Test
    public void theNewPasswordLogsInAfterwards() throws Exception {
        loginAs("13800000001", "123456");
        screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        TextView sub = screen.findViewById(R.id.tv_sub);
        // Nothing has been typed yet, so the submit button must be off.
        assertFalse(sub.isEnabled());
        submit("123456", "654321", "654321");
        waitUntil(() -> inDialog("密码修改成功，请重新登录") != null);
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        loginAs("13800000001", "654321");
    }

    @Test
    public void aWrongOldPasswordOrAMismatchIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        submit("000000", "654321", "654321");
        waitUntil(() -> "原密码错误".equals(toast()));
        // The old password is right this time, so only the mismatch between 654321 and 654322 can
        // cause the refusal.
        submit("123456", "654321", "654322");
        waitUntil(() -> "两次输入的密码不一致".equals(toast()));
        // Neither refused attempt reached the account, so the server still holds the original
        // password.
        assertEquals("123456", password());
    }
}
