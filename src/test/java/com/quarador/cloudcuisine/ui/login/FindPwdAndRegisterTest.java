/*
 * Runs the forgotten-password and registration flows from the login page against the test backend.
 * Each flow first requests an SMS code with requests pointed at pageServer(), expecting a
 * system-error toast, then restores the saved backend and requests again. It reads the issued code
 * from the server's data and finishes the flow, checking the account on the server and where the
 * app goes next.
 */
package com.quarador.cloudcuisine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class FindPwdAndRegisterTest extends AppTestBase {

    /**
     * The server keeps issued codes under "phone|type", for example
     * "13800000001|YC_FORGET_PWD_CODE_KEY".
     */
    private static String smsCode(String phone, String type) {
        return server.data.getAsJsonObject("smsCodes").get(phone + "|" + type).getAsString();
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_find_pwd));
        FindPwdActivity find = next(FindPwdActivity.class);
        type(find.findViewById(R.id.et_phone), "13800000001");
        String backend = System.getProperty("cloudcuisine.server");
        // Only the next request goes to pageServer(); the saved backend URL is restored right
        // after the error toast, so later steps reach the real test server.
        System.setProperty("cloudcuisine.server", pageServer());
        click(find.findViewById(R.id.tv_get_code));
        waitUntil(() -> "系统错误".equals(toast()));
        System.setProperty("cloudcuisine.server", backend);
        click(find.findViewById(R.id.tv_get_code));
        waitUntil(() -> "发送成功".equals(toast()));
        // A successful send starts a countdown at 59s, and idling the main looper for one second
        // ticks it to 58s.
        assertEquals("59s后重新发送", find.mTvGetCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58s后重新发送", find.mTvGetCode.getText().toString());

        type(find.findViewById(R.id.et_code), smsCode("13800000001", "YC_FORGET_PWD_CODE_KEY"));
        // A correct code reveals the second step with the password fields.
        click(find.findViewById(R.id.tv_next));
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_step_2).getVisibility());
        type(find.findViewById(R.id.et_pwd), "654321");
        type(find.findViewById(R.id.et_pwd_again), "654320");
        System.setProperty("cloudcuisine.server", pageServer());
        // The mismatch toast only comes once the real backend is reached; with pageServer the same
        // mismatched input gives a system error.
        click(find.findViewById(R.id.tv_sub));
        waitUntil(() -> "系统错误".equals(toast()));
        System.setProperty("cloudcuisine.server", backend);
        click(find.findViewById(R.id.tv_sub));
        waitUntil(() -> "两次输入的密码不一致".equals(toast()));
        type(find.findViewById(R.id.et_pwd_again), "654321");
        click(find.findViewById(R.id.tv_sub));
        // Confirming the success dialog returns to login, and the server then holds the new
        // password.
        clickInDialog("确定");
        next(LoginActivity.class);
        assertEquals("654321", server.accountByPhone("13800000001").get("password").getAsString());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = next(RegisterActivity.class);
        type(register.findViewById(R.id.et_phone), "13800000009");
        String backend = System.getProperty("cloudcuisine.server");
        System.setProperty("cloudcuisine.server", pageServer());
        click(register.findViewById(R.id.tv_get_code));
        waitUntil(() -> "系统错误".equals(toast()));
        System.setProperty("cloudcuisine.server", backend);
        click(register.findViewById(R.id.tv_get_code));
        waitUntil(() -> "发送成功".equals(toast()));
        type(register.findViewById(R.id.et_code), smsCode("13800000009", "YC_REGISTER_CODE_KEY"));
        type(register.findViewById(R.id.et_pwd), "abc123");
        click(register.findViewById(R.id.tv_sub));
        LoginActivity again = next(LoginActivity.class);
        // A newly registered account starts unverified at -1, so its first login opens the
        // verification page.
        assertEquals(-1, server.accountByPhone("13800000009").get("auth").getAsInt());

        type(again.findViewById(R.id.et_phone), "13800000009");
        type(again.findViewById(R.id.et_pwd), "abc123");
        click(again.findViewById(R.id.tv_login));
        next(AuthenticationActivity.class);
    }

}
