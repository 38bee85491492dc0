/*
 * Changes the account password. Three text watchers keep the submit button enabled only while the
 * old, new and confirm fields all hold non-blank text. Submit copies the trimmed values into a
 * ChangePwdBean and sends its JSON to the presenter. On success a modal dialog sends the user to
 * LoginActivity and finishes this screen. On failure the message is shown.
 */
package com.quarador.cloudcuisine.ui.my;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.my.bean.ChangePwdBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.ChangePwdContract;
import com.quarador.cloudcuisine.ui.my.mvp.presenter.ChangePwdPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.et_pwd_old)
    EditText mEtPwdOld;
    @BindView(R.id.et_pwd_new)
    EditText mEtPwdNew;
    @BindView(R.id.et_pwd_again)
    EditText mEtPwdAgain;
    @BindView(R.id.tv_sub)
    TextView mTvSub;

    private ChangePwdPresenter mPresenter;

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height, with 0 passed for the width.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new ChangePwdPresenter(this);
        // Called once at start so the empty form begins with a grey, disabled submit button.
        updateSubView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // All three fields use the same watcher logic, so any edit re-evaluates submit.
        mEtPwdOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubView();
            }
        });

        mEtPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubView();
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
                updateSubView();
            }
        });

    }

    /**
     * 更新获取提交按钮的状态
     */
    private void updateSubView() {
        // Resets to grey and disabled first, then enables only if all three trimmed fields are
        // non-empty. For example, a confirm field holding "   " trims to empty and keeps submit
        // off.
        mTvSub.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvSub.setEnabled(false);
        if (!TextUtils.isEmpty(mEtPwdOld.getText().toString().trim())
                && !TextUtils.isEmpty(mEtPwdNew.getText().toString().trim())
                && !TextUtils.isEmpty(mEtPwdAgain.getText().toString().trim())) {
            mTvSub.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvSub.setEnabled(true);
        }
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @OnClick({R.id.toobar_back, R.id.tv_sub})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_back:
                onBackPressed();
                break;
            case R.id.tv_sub:
                // Continues only when Common.isFastClick() returns true; otherwise the tap is
                // ignored.
                if (!Common.isFastClick()) {
                    return;
                }

                // The fields are trimmed again here, so the JSON holds the same values the enable
                // check tested.
                ChangePwdBean bean = new ChangePwdBean();
                bean.setOldPwd(mEtPwdOld.getText().toString().trim());
                bean.setNewPwd(mEtPwdNew.getText().toString().trim());
                bean.setConfirmNewPwd(mEtPwdAgain.getText().toString().trim());

                // The presenter gets the bean as a single Gson JSON string. The result returns
                // through updatePwdSuccess or updatePwdFail.
                mPresenter.updatePwd(new Gson().toJson(bean));

                break;
        }
    }

    /**
     * 修改密码成功
     */
    @Override
    public void updatePwdSuccess(String msg) {
        // Not cancelable and has one button, so leaving means going through login; msg from the
        // server is not shown.
        new AlertView("提示", "密码修改成功，请重新登录", null, new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                finish();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void updatePwdFail(String msg) {
        // The failure text is shown as received and the form stays as typed.
        showMsg(msg);
    }

}
