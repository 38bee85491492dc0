package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChangePhoneActivityTest extends MyTestBase {

    private ChangePhoneActivity screen;

    private void getCode(String phone) throws Exception {
        type(screen.findViewById(R.id.et_phone), phone);
        click(screen.findViewById(R.id.tv_get_code));
    }

    private String sentCode(String phone) {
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
        type(screen.findViewById(R.id.et_phone), "1390000000");
        assertFalse("11 digits are needed", getCode.isEnabled());
        getCode("13900000009");
        waitUntil(() -> "发送成功".equals(toast()));
        assertEquals("59s后重新发送", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", getCode.getText().toString());

        submit(sentCode("13900000009"), "123456");
        waitUntil(() -> inDialog("手机号码修改成功，请重新登录") != null);
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(server.accountByPhone("13800000001"));
        assertTrue("the shop's lists move along", server.data.getAsJsonObject("carts").has("13900000009"));
        Request request = new Request.Builder().url(System.getProperty("cloudcuisine.server") + "/app/sys/userInfo")
                .header("token", (String) SPUtils.get("login_token", "")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals("the session goes on", 200, response.code());
        }
        loginAs("13900000009", "123456");
    }

    @Test
    public void aTakenPhoneAWrongCodeOrPasswordIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        getCode("13800000002");
        waitUntil(() -> "该手机号已注册".equals(toast()));

        getCode("13900000009");
        waitUntil(() -> "发送成功".equals(toast()));
        String code = sentCode("13900000009");
        submit(code, "654321");
        waitUntil(() -> "登录密码错误".equals(toast()));
        submit(code.equals("000000") ? "111111" : "000000", "123456");
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNotNull(server.accountByPhone("13800000001"));
    }
}
