/*
 * Changes the account phone number. Three inputs (new phone, password, SMS code) drive the enabled
 * state of the get-code and next buttons through text watchers. Get-code asks the presenter to
 * send a code. On success a Handler-driven countdown blocks resending for 60 seconds. Next sends
 * the inputs as JSON. On success a modal dialog sends the user to LoginActivity and closes this
 * screen.
 */
package com.quarador.cloudcuisine.ui.my;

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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.my.bean.ChangePhoneBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.ChangePhoneContract;
import com.quarador.cloudcuisine.ui.my.mvp.presenter.ChangePhonePresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd_again)
    EditText mEtPwd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    private ChangePhonePresenter mPresenter;
    private String phone;
    /**
     * Seconds left in the resend countdown. It is set to 60 before each start and again when a
     * countdown ends.
     */
    private int times = 60;
    /**
     * Created with the activity, so the posted Runnable runs on the main thread and may update
     * mTvGetCode.
     */
    private Handler handler = new Handler();
    /**
     * A single instance, so handler.removeCallbacks(runnable) in onDestroy matches whatever tick
     * is pending.
     */
    private MyRunnable runnable = new MyRunnable();

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height, with 0 passed for the width.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ChangePhonePresenter(this);
        // Runs once before any typing so both buttons start grey and disabled when the fields are
        // empty.
        updateGetCodeView();
        updateNextView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Phone edits affect both buttons, since each requires a valid number.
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

        // Code and password edits only affect Next; get-code depends on the phone alone.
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
                updateNextView();
            }
        });

    }

    /**
     * 更新获取验证码按钮的状态
     */
    private void updateGetCodeView() {
        // The button is reset to grey and disabled first, then re-enabled only when the trimmed
        // phone passes RegexUtils.isMobileSimple. Each call therefore recomputes the state from
        // scratch.
        mTvGetCode.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvGetCode.setEnabled(false);
        if (RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim())) {
            mTvGetCode.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvGetCode.setEnabled(true);
        }
    }

    /**
     * 更新下一步按钮的状态
     */
    private void updateNextView() {
        mTvNext.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvNext.setEnabled(false);
        // All three must hold: valid trimmed phone, non-empty trimmed code and non-empty trimmed
        // password. Whitespace-only input trims to empty and keeps Next disabled.
        if (RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim())
                && !TextUtils.isEmpty(mEtCode.getText().toString().trim())
                && !TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
            mTvNext.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvNext.setEnabled(true);
        }
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_change_phone;
    }

    @OnClick({R.id.toobar_back, R.id.tv_get_code, R.id.tv_next})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_back:
                onBackPressed();
                break;
            case R.id.tv_get_code:
                // Continues only when Common.isFastClick() returns true; otherwise the click is
                // ignored.
                if (!Common.isFastClick()) {
                    return;
                }
                // Stored in the field before validation; both the empty and the format check below
                // use this trimmed value.
                phone = mEtPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    showMsg("手机号码不能为空");
                    return;
                }

                if (!RegexUtils.isMobileSimple(phone)) {
                    showMsg("请输入正确的手机号码");
                    return;
                }
                // Passes the phone together with the key string to the presenter. The reply comes
                // back through getSysSuccess or getSysFail.
                mPresenter.getSys(phone, "YC_UPDATE_ACCOUNT_CODE_KEY");
                break;
            case R.id.tv_next:
                if (!Common.isFastClick()) {
                    return;
                }

                // The trimmed inputs are copied into a ChangePhoneBean and serialized with Gson,
                // so the presenter receives one JSON string.
                ChangePhoneBean bean = new ChangePhoneBean();
                bean.setCode(mEtCode.getText().toString().trim());
                bean.setNewPhone(mEtPhone.getText().toString().trim());
                bean.setPwd(mEtPwd.getText().toString().trim());

                mPresenter.updateAccount(new Gson().toJson(bean));
                break;
        }
    }

    /**
     * 获取发送验证码成功
     */
    @Override
    public void getSysSuccess(String code) {
        showMsg("发送成功");

        //开启定时器，1分钟后才能发送
        times = 60;
        // Posting with no delay makes the first tick run at once. It shows "59s…", then reposts
        // every 1000 ms. The 60th tick, about 59 s later, brings times to 0 and restores the
        // button.
        handler.post(runnable);
    }

    @Override
    public void getSysFail(String msg) {
        showMsg(msg);
    }

    /**
     * 修改手机号码成功
     */
    @Override
    public void updateAccountSuccess(String msg) {
        // Not cancelable and has one button, so the only way out is through onItemClick, which
        // opens login and finishes this activity.
        new AlertView("提示", "手机号码修改成功，请重新登录", null, new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                startActivity(new Intent(ChangePhoneActivity.this, LoginActivity.class));
                finish();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void updateAccountFail(String msg) {
        showMsg(msg);
    }


    /**
     * An inner class so it can read and change times, mTvGetCode and handler on the enclosing
     * activity.
     */
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Decrements before drawing, so the label runs 59 down to 1 before it switches to the
            // resend text.
            times--;
            mTvGetCode.setText(times + "s后重新发送");
            if (times == 0) {
                mTvGetCode.setText("重新发送");
                times = 60;
                // The countdown toggles clickability only; the enabled state set by
                // updateGetCodeView is left alone.
                mTvGetCode.setClickable(true);
            } else {
                mTvGetCode.setClickable(false);
                // The pending post is removed in onDestroy, so ticks stop when the screen closes.
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy(); it drops any pending tick.
        handler.removeCallbacks(runnable);
    }

}
