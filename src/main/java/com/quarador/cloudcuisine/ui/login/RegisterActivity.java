/*
 * Registers a new account from a phone number, an SMS code and a password. Any edit reruns
 * updateView, which sets which buttons are enabled. A successful code request starts a 60-second
 * countdown on the get-code button, driven by a Runnable that a Handler reposts every second. A
 * successful registration opens LoginActivity and closes this screen.
 */
package com.quarador.cloudcuisine.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.bean.ErrorBean;
import com.quarador.cloudcuisine.ui.login.bean.RegisterBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 注册：手机号、短信验证码、密码
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_sub)
    TextView mTvSub;

    /**
     * Seconds left in the countdown; it is reset to 60 when the countdown ends and before each new
     * start.
     */
    private int times = 60;
    private Handler handler = new Handler();
    /**
     * Each run takes one second off and shows the new value, so the first run shows 59s. After 59
     * runs a second apart the count reaches 0. The button then shows its resend text again and
     * becomes clickable.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            times--;
            mTvGetCode.setText(times + "s后重新发送");
            if (times == 0) {
                mTvGetCode.setText("重新发送");
                times = 60;
                mTvGetCode.setClickable(true);
            } else {
                mTvGetCode.setClickable(false);
                // Reposting itself keeps the countdown going; nothing is posted once the count
                // reaches 0, which ends the loop.
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so that it cannot run against this activity's views
        // after destruction.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
    }

    @Override
    protected void initData() {
        // Runs once before any typing, so both buttons start in the state that matches the fields'
        // initial contents.
        updateView();
    }

    @Override
    protected void initEvent() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateView();
            }
        };
        // One watcher is shared by all three fields, since every change needs the same full
        // recheck.
        mEtPhone.addTextChangedListener(watcher);
        mEtCode.addTextChangedListener(watcher);
        mEtPwd.addTextChangedListener(watcher);
    }

    private void updateView() {
        boolean phoneOk = RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim());
        mTvGetCode.setEnabled(phoneOk);
        mTvGetCode.setBackgroundResource(phoneOk ? R.drawable.box_solid_49a9f1_6dp : R.drawable.box_solid_d8d8d8_6dp);
        // Submit needs a phone number that passes the check plus a non-blank code and password.
        // Because the password is trimmed, one made only of spaces counts as empty.
        boolean subOk = phoneOk && !TextUtils.isEmpty(mEtCode.getText().toString().trim())
                && !TextUtils.isEmpty(mEtPwd.getText().toString().trim());
        mTvSub.setEnabled(subOk);
        mTvSub.setBackgroundResource(subOk ? R.drawable.box_solid_49a9f1_6dp : R.drawable.box_solid_d8d8d8_6dp);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sub, R.id.toobar_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Continues only when Common.isFastClick() returns true; otherwise the tap does
                // nothing.
                if (!Common.isFastClick()) {
                    return;
                }
                getCode();
                break;
            case R.id.tv_sub:
                if (!Common.isFastClick()) {
                    return;
                }
                register();
                break;
            case R.id.toobar_back:
                // Back opens a new LoginActivity instead of only closing this screen.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void getCode() {
        // A GET with the trimmed phone number and a fixed type parameter. The base address comes
        // from the cloudcuisine.server system property, or the built-in default when that property
        // is unset.
        OkHttpUtils.get().url(System.getProperty("cloudcuisine.server", "https://api.example:7041") + "/app/sys/sendMessage")
                .addParams("phone", mEtPhone.getText().toString().trim())
                .addParams("type", "YC_REGISTER_CODE_KEY")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("getCode Exception:" + e);
                        showMsg("网路错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A body that is not valid JSON throws here, and so does an empty
                            // body, which Gson turns into null. Either case ends in the catch
                            // below.
                            ErrorBean bean = new Gson().fromJson(response, ErrorBean.class);
                            if (bean.getCode() == 200) {
                                showMsg("发送成功");
                                times = 60;
                                // post runs the first tick without delay, so the button changes at
                                // once and then updates every second.
                                handler.post(runnable);
                            } else {
                                showMsg(bean.getMessage());
                            }
                        } catch (Exception e) {
                            showMsg("系统错误");
                        }
                    }
                });
    }

    private void register() {
        RegisterBean bean = new RegisterBean();
        bean.setPhone(mEtPhone.getText().toString().trim());
        bean.setCode(mEtCode.getText().toString().trim());
        bean.setPwd(mEtPwd.getText().toString().trim());
        // Sends the trimmed phone number, code and password as a JSON RegisterBean body to the
        // same configurable server.
        OkHttpUtils.postString().url(System.getProperty("cloudcuisine.server", "https://api.example:7041") + "/app/sys/register")
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("register Exception:" + e);
                        showMsg("网路错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            ErrorBean bean = new Gson().fromJson(response, ErrorBean.class);
                            if (bean.getCode() == 200) {
                                showMsg("注册成功，请登录");
                                // On success the login screen opens and this one closes, so
                                // pressing back does not return to the filled form.
                                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                showMsg(bean.getMessage());
                            }
                        } catch (Exception e) {
                            showMsg("系统错误");
                        }
                    }
                });
    }
}
