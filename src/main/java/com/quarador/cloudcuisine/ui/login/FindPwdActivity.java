/*
 * Runs a two-step password reset: step one collects a phone number and an SMS code, and step two
 * collects a new password entered twice. Text watchers re-run three update methods, and each
 * method enables its button only when that button's inputs pass. OnClick switches the step panels
 * and starts the network calls. A code request goes to the sendMessage endpoint; a 200 code in the
 * reply starts a once-per-second countdown on the main-thread Handler that locks the resend button
 * for 60 ticks. A successful reset shows a non-cancelable dialog whose button opens LoginActivity
 * and closes this screen.
 */
package com.quarador.cloudcuisine.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.bean.ErrorBean;
import com.quarador.cloudcuisine.ui.login.bean.ForgetBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

import okhttp3.Call;
import okhttp3.MediaType;

public class FindPwdActivity extends BaseActivity {


    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_step_2)
    TextView mTvStep2;
    @BindView(R.id.ll_step_1)
    LinearLayout mLLStep1;
    @BindView(R.id.ll_step_2)
    LinearLayout mLLStep2;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_again)
    EditText mEtPwdAgain;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_sub)
    TextView mTvSub;

    /**
     * phone is filled by the get-code click just before getCode reads it for the request.
     */
    private String phone, code, pwd, pwdAgain;

    /**
     * Seconds left on the resend countdown. It is 60 at start and again after each countdown
     * finishes.
     */
    private int times = 60;
    /**
     * The Handler is created on the activity's thread, so countdown ticks run on the UI thread and
     * may update views.
     */
    private Handler handler = new Handler();
    /**
     * A single shared runnable instance, so removeCallbacks in onDestroy can cancel whichever tick
     * is pending.
     */
    private MyRunnable runnable = new MyRunnable();

    // Counts the resend timer down once per second until it reaches zero.
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Example: after a send, times is 60. The first tick makes it 59 and shows 59 with the
            // resend suffix, and each later tick reposts itself one second later. The sixtieth
            // tick reaches 0, restores the resend label, resets times to 60 and makes the button
            // clickable again.
            times--;
            mTvGetCode.setText(times + "s后重新发送");
            // At zero, the countdown text set just above is replaced at once, and no further tick
            // is posted, which ends the loop.
            if (times == 0) {
                mTvGetCode.setText("重新发送");
                times = 60;
                mTvGetCode.setClickable(true);
            } else {
                mTvGetCode.setClickable(false);
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending tick so the runnable stops updating views once the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Step two's label starts grey; the tv_next click turns it blue when the second panel is
        // shown.
        mTvStep2.setTextColor(getResources().getColor(R.color.colorBBBBBB));
        mLLStep1.setVisibility(View.VISIBLE);
        mLLStep2.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Runs each check once against the initial field contents, so the buttons start disabled
        // unless the inputs already qualify.
        updateGetCodeView();
        updateNextView();
        updateUploadView();
    }

    @Override
    protected void initEvent() {
        // Phone edits re-check both the get-code and next buttons, code edits only next, and
        // password edits only submit.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGetCodeView();
                updateNextView();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextView();
            }
        });

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateUploadView();
            }
        });

        mEtPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateUploadView();
            }
        });
    }

    /**
     * Like the other two update methods, this first resets its button to the grey, disabled look
     * and enables it only if the check passes, so the result depends only on the current text.
     * Submit needs both password fields to be non-blank after trimming.
     */
    private void updateUploadView() {
        mTvSub.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvSub.setEnabled(false);
        if (!TextUtils.isEmpty(mEtPwd.getText().toString().trim())
                && !TextUtils.isEmpty(mEtPwdAgain.getText().toString().trim())
        ) {
            mTvSub.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvSub.setEnabled(true);
        }
    }

    /**
     * Next needs a phone number accepted by RegexUtils.isMobileSimple and any non-blank code.
     */
    private void updateNextView() {
        mTvNext.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvNext.setEnabled(false);
        if (RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            mTvNext.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvNext.setEnabled(true);
        }
    }

    /**
     * Get-code depends only on the phone number matching isMobileSimple.
     */
    private void updateGetCodeView() {
        mTvGetCode.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvGetCode.setEnabled(false);
        if (RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim())) {
            mTvGetCode.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvGetCode.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next, R.id.tv_sub, R.id.toobar_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Continues only when Common.isFastClick returns true; otherwise the click is
                // dropped.
                if (!Common.isFastClick()) {
                    return;
                }
                phone = mEtPhone.getText().toString().trim();
                // Repeats the button's rule at click time: a blank number is reported first, then
                // a badly formatted one, and only a valid number triggers getCode.
                if (TextUtils.isEmpty(phone)) {
                    showMsg("手机号码不能为空");
                } else if (!RegexUtils.isMobileSimple(phone)) {
                    showMsg("请输入正确的手机号码");
                } else {
                    getCode();
                }
                break;
            // Only switches panels and recolors the step label; nothing is sent to the server
            // until submit.
            case R.id.tv_next:
                mTvStep2.setTextColor(getResources().getColor(R.color.color49A9F1));
                mLLStep1.setVisibility(View.GONE);
                mLLStep2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sub:
                if (!Common.isFastClick()) {
                    return;
                }
                findPwd();
                break;
            case R.id.toobar_back:
                onBackPressed();
                break;
        }
    }

    private void findPwd() {
        // All four values are read again from the fields and trimmed, so whatever is on either
        // panel at submit time is what gets sent.
        ForgetBean bean = new ForgetBean();
        bean.setCode(mEtCode.getText().toString().trim());
        bean.setPhone(mEtPhone.getText().toString().trim());
        bean.setPwd(mEtPwd.getText().toString().trim());
        bean.setConfirmPwd(mEtPwdAgain.getText().toString().trim());
        // The base URL comes from the cloudcuisine.server system property with a fixed fallback.
        // The body is the ForgetBean serialized as JSON.
        OkHttpUtils.postString().url(System.getProperty("cloudcuisine.server", "https://api.example:7041") + "/app/sys/forget")
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("doLogin Exception:" + e);
                        showMsg("网路错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("doLogin success:" + response);
                        try {
                            // A 200 code inside the JSON body means success, and any other code
                            // shows the server's message. A response that cannot be parsed lands
                            // in the catch and shows a generic system-error message.
                            ErrorBean bean = new Gson().fromJson(response, ErrorBean.class);
                            if (bean.getCode() == 200) {
                                AlertView alertView = new AlertView("提示", "新密码设置成功，请重新登录", null
                                        , new String[]{"确定"}, null, FindPwdActivity.this
                                        , AlertView.Style.Alert, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        startActivity(new Intent(FindPwdActivity.this, LoginActivity.class));
                                        finish();
                                    }
                                });
                                // Not cancelable, so the dialog's button, which opens
                                // LoginActivity, is the only way out.
                                alertView.setCancelable(false);
                                alertView.show();
                            } else {
                                showMsg(bean.getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("FindPwdActivity", "onResponse: " + e.getMessage());
                            showMsg("系统错误");
                        }

                    }

                });
    }

    private void getCode() {
        // Sends the stored phone number and the type key as query parameters to sendMessage.
        OkHttpUtils.get().url(System.getProperty("cloudcuisine.server", "https://api.example:7041") + "/app/sys/sendMessage")
                .addParams("phone", phone)
                .addParams("type", "YC_FORGET_PWD_CODE_KEY")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("doLogin Exception:" + e);
                        showMsg("网路错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("doLogin success:" + response);
                        try {
                            ErrorBean bean = new Gson().fromJson(response, ErrorBean.class);
                            if (bean.getCode() == 200) {
                                showMsg("发送成功");
                                // times is reset to 60 before posting so the first tick shows 59.
                                // post runs that first tick without delay.
                                times = 60;
                                handler.post(runnable);
                            } else {
                                showMsg(bean.getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("FindPwdActivity", "onResponse: " + e.getMessage());
                            showMsg("系统错误");
                        }

                    }

                });
    }
}
