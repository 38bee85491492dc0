/*
 * Checks the login page and the splash screen's routing. The splash opens login or the main tabs
 * depending on whether a login is stored. The login tests cover button enabling, error toasts from
 * wrong credentials and from requests pointed at pageServer(), what a successful login stores in
 * SPUtils, the password visibility switch, and leaving as a guest.
 */
package com.quarador.cloudcuisine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.ui.splash.SplashActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() throws Exception {
        // With no stored login the splash opens login; after loginAs it opens the main tabs.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);

        loginAs("13800000001", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(MainActivity.class);
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = login.findViewById(R.id.tv_login);
        type(login.findViewById(R.id.et_phone), "13800000001");
        type(login.findViewById(R.id.et_pwd), "123456");
        assertTrue(button.isEnabled());
        // A phone number too short to be valid clears the password, so retyping the full number
        // leaves the button disabled until a password is typed again.
        type(login.findViewById(R.id.et_phone), "1380000");
        assertEquals("an invalid phone clears the password", "", login.mEtpwd.getText().toString());
        type(login.findViewById(R.id.et_phone), "13800000001");
        assertFalse(button.isEnabled());
        type(login.findViewById(R.id.et_pwd), "wrong");
        // A five-letter password is enough to enable the button; correctness is left to the
        // server.
        assertTrue(button.isEnabled());

        click(button);
        // Wrong credentials show a toast and leave is_login false.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse((boolean) SPUtils.get("is_login", false));

        String backend = System.getProperty("cloudcuisine.server");
        // Points only this click at pageServer() to get the system-error toast, then restores the
        // saved backend.
        System.setProperty("cloudcuisine.server", pageServer());
        click(button);
        waitUntil(() -> "系统错误".equals(toast()));
        System.setProperty("cloudcuisine.server", backend);

        type(login.findViewById(R.id.et_pwd), "123456");
        click(button);
        next(MainActivity.class);
        // A successful login stores is_login, a non-empty token and this verified account's
        // is_auth "1".
        assertTrue((boolean) SPUtils.get("is_login", false));
        assertNotEquals("", SPUtils.get("login_token", ""));
        assertEquals("1", SPUtils.get("is_auth", ""));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login page fills in the last phone number but never the password.
        assertEquals("13800000001", again.mEtPhone.getText().toString());
        assertEquals("the password is not kept", "", again.mEtpwd.getText().toString());
    }

    @Test
    public void passwordSwitchShowsAndHidesIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pwd = login.findViewById(R.id.et_pwd);
        click(login.findViewById(R.id.pwd_switch));
        // Each tap on the switch flips the field between shown and masked.
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.pwd_switch));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void backLeavesAsGuest() throws Exception {
        loginAs("13800000001", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.toobar_back));
        next(MainActivity.class);
        assertTrue(login.isFinishing());
        // The defaults true and "x" differ from the expected values, so passing shows both keys
        // were written as false and empty rather than left as they were.
        assertFalse((boolean) SPUtils.get("is_login", true));
        assertEquals("", SPUtils.get("login_token", "x"));
    }
}
