/*
 * Shows the phone-and-password login screen. It pre-fills the fields from SPUtils and enables the
 * login button while the phone passes RegexUtils.isMobileSimple and the password is non-empty. It
 * then posts the credentials as JSON to the login service. A successful reply stores the token,
 * the login flag and the auth level, then opens the authentication or the main screen; a failed
 * one is shown as a message. Going back, by toolbar or key, clears the stored login state and
 * returns to MainActivity.
 */
package com.quarador.cloudcuisine.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.bean.ErrorBean;
import com.quarador.cloudcuisine.ui.login.bean.LoginBean;
import com.quarador.cloudcuisine.ui.login.bean.UserBean;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;
import com.quarador.cloudcuisine.view.ClickableSpanTextView;

import okhttp3.Call;
import okhttp3.MediaType;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View                 mViewStatus;

    @BindView(R.id.pwd_switch)
    ImageView            mPwdSwitch;
    @BindView(R.id.et_pwd)
    EditText             mEtpwd;
    @BindView(R.id.et_phone)
    EditText             mEtPhone;
    @BindView(R.id.tv_agreement)
    ClickableSpanTextView mTvAgreement;
    @BindView(R.id.tv_login)
    TextView             mTvLogin;


    /**
     * True while the password is shown as plain text; it starts false to match the masked field
     * and flips on each pwd_switch click.
     */
    private boolean      pwdShow       = false;

    /**
     * Trimmed phone and password, refreshed by updateLoginView and by the tv_login case; goLogin
     * sends both and saves the phone after success.
     */
    private String       phone;
    private String       pwd;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        SPUtils.put("main_page", 0);
        // A missing key yields the "" default. A successful login stores "" under "loginpwd", so
        // the password field then starts empty.
        mEtPhone.setText(String.valueOf(SPUtils.get("loginname", "")));
        mEtpwd.setText(String.valueOf(SPUtils.get("loginpwd", "")));
        // Sets the button to match the pre-filled values before any typing.
        updateLoginView();

        String agreePrefix = "登录代表同意";
        String agreementName = "云厨配菜用户协议";
        String separator = "、";
        String privacyName = "隐私政策";
        String agreeSuffix = "，并授权使用您的云厨账号信息（如昵称、头像、地址）以便统一管理";
        SpannableStringBuilder spannableBuilder = new
                SpannableStringBuilder(agreePrefix + agreementName + separator + privacyName + agreeSuffix);
        // Offsets come from the string lengths: the prefix is 6 characters, and the agreement name
        // is 8 plus 1 for the separator, so this span covers 6 to 15 and makes the separator part
        // of the agreement link.
        spannableBuilder.setSpan(new LinkClickSpan(getResources().getColor(R.color.color49A9F1),
                agreementClick), agreePrefix.length(), agreePrefix.length() + agreementName.length() + separator.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The privacy span starts where the first one ends, at 15, and adds the 4 characters of
        // the privacy name to end at 19; the suffix stays plain text.
        spannableBuilder.setSpan(new LinkClickSpan(getResources().getColor(R.color.color49A9F1),
                privacyClick), agreePrefix.length() + agreementName.length() + separator.length(),
                agreePrefix.length() + agreementName.length() + separator.length() + privacyName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvAgreement.setText(spannableBuilder);
    }

    /**
     * Paints its text in a fixed color and forwards clicks to a listener; a null listener turns
     * the click into a no-op.
     */
    public static class LinkClickSpan extends ClickableSpan {
        View.OnClickListener onClickListener;
        int color;

        public LinkClickSpan(int color, View.OnClickListener onClickListener) {
            this.color = color;
            this.onClickListener = onClickListener;
        }

        /**
         * Does not call super, so ClickableSpan's default link color and underline are not
         * applied; only this color is set.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color); //设置超链接颜色
        }

        @Override
        public void onClick(View widget) {
            if (onClickListener != null) {
                onClickListener.onClick(widget);
            }
        }
    }

    @Override
    protected void initEvent() {
       mEtPhone.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               // Recomputes the button first. If the password is then cleared, the password
               // watcher runs updateLoginView again.
               updateLoginView();
               // While the phone fails isMobileSimple, each edit to it wipes the password, so
               // changing a valid number into an invalid one clears the password.
               if(!RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim())){
                  mEtpwd.setText("");
               }

           }
       });

        mEtpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginView();
            }
        });

    }

    /**
     * First resets the button to the grey, disabled look and then enables it with the blue
     * background when both checks pass. Each call therefore leaves the button matching the current
     * text, and it also refreshes phone and pwd.
     */
    private void  updateLoginView(){
        mTvLogin.setBackgroundResource(R.drawable.box_solid_d8d8d8_6dp);
        mTvLogin.setEnabled(false);
        phone = mEtPhone.getText().toString().trim();
        pwd = mEtpwd.getText().toString().trim();
        if (RegexUtils.isMobileSimple(phone) && !TextUtils.isEmpty(pwd)) {//启用
            mTvLogin.setBackgroundResource(R.drawable.box_solid_49a9f1_6dp);
            mTvLogin.setEnabled(true);
        }

    }


    /**
     * tv_agreement has no case below, so a click on the view itself does nothing here; its spans
     * handle the links.
     */
    @OnClick({R.id.pwd_switch, R.id.toobar_back, R.id.tv_find_pwd,R.id.tv_agreement,R.id.tv_login,R.id.tv_register})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.pwd_switch:
                //切换密码模式
                if (pwdShow) {
                    pwdShow = false;
                    mPwdSwitch.setImageResource(R.mipmap.icon_login_switch_0);
                    mEtpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    pwdShow = true;
                    mPwdSwitch.setImageResource(R.mipmap.icon_login_switch_1);
                    mEtpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;
            case R.id.toobar_back://返回
                // Clears the token, the login flag and the auth level, then starts MainActivity
                // and leaves through onBackPressed; onKeyUp does the same for the hardware back
                // key.
                SPUtils.put("login_token", "");
                SPUtils.put("is_login", false);
                SPUtils.put("is_auth", "0");
                startActivity(new Intent(this, MainActivity.class));
                onBackPressed();
                break;
            case R.id.tv_register://注册
                // Goes on only when Common.isFastClick() returns true; otherwise the click is
                // dropped.
                if (!Common.isFastClick()) {

                    return;
                }
                startActivity(new Intent(this, RegisterActivity.class));
                // Register replaces this screen, while the find-password case below keeps it on
                // the back stack.
                finish();
                break;
            case R.id.tv_find_pwd://找回密码
                if (!Common.isFastClick()) {

                    return;
                }
                startActivity(new Intent(this, FindPwdActivity.class));

                break;
            case R.id.tv_login:
                if (!Common.isFastClick()) {
                    return;
                }
                // Re-reads and re-checks the fields before sending; each failed check shows a
                // message and returns without a request.
                phone = mEtPhone.getText().toString().trim();
                pwd = mEtpwd.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showMsg("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showMsg("请输入密码");
                    return;
                }
                goLogin();
                break;

        }
    }


    /**
     * Serializes the cached phone and pwd with Gson and posts them as UTF-8 JSON to
     * "/service/sys/login". The base URL comes from the "cloudcuisine.server" system property, or
     * the built-in default when the property is unset.
     */
    private void  goLogin(){
        UserBean userBean = new UserBean();
        userBean.setPassword(pwd);
        userBean.setUsername(phone);
        OkHttpUtils
                .postString()
                .url(System.getProperty("cloudcuisine.server", "https://backend.example:7041") + "/service/sys/login")
                .content(new Gson().toJson(userBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure is logged and shown as a network-error message; the
                        // stored login state is left as it was.
                        LogUtils.e("doLogin Exception:" + e);
                        showMsg("网路错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("doLogin success");
                        try {
                            // Any exception from here on skips navigation and goes to the catch
                            // block, whether it comes from malformed JSON, a reply without a
                            // result, or storing.
                            LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                            SPUtils.put("login_token", loginBean.getResult().getToken());
                            SPUtils.put("is_login", true);
                            SPUtils.put("loginname", phone);
                            SPUtils.put("loginpwd", ""); // the password is not kept on the device
                            SPUtils.put("is_auth", loginBean.getResult().getAuth()+"");
                            // Auth values 2 and -1 open the authentication screen and any other
                            // value opens the main screen; finish then closes the login screen in
                            // both cases.
                            if(loginBean.getResult().getAuth() == 2||loginBean.getResult().getAuth() == -1){
                                startActivity(new Intent(LoginActivity.this, AuthenticationActivity.class));
                            }else{
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));

                            }
                            finish();
                        }catch(Exception e){
                            Log.e("ZHL", "onResponse: "+e.getMessage() );
                            ErrorBean  errorBean = null;
                            // If the body is not valid ErrorBean JSON, the generic system-error
                            // message is shown.
                            try { errorBean = new Gson().fromJson(response, ErrorBean.class); } catch (JsonSyntaxException ignored) { }
                            showMsg(errorBean == null ? "系统错误" : errorBean.getMessage());
                        }

                    }


                });
    }



    //协议点击跳转
    View.OnClickListener agreementClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same isFastClick gate as the buttons; LinkClickSpan invokes this when the agreement
            // span is tapped.
            if (!Common.isFastClick()) {
                return;
            }
            startActivity(new Intent(LoginActivity.this, UserServiceAgreementActivity.class));
        }
    };

    View.OnClickListener privacyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Common.isFastClick()) {
                return;
            }
            startActivity(new Intent(LoginActivity.this, PrivacyActivity.class));
        }
    };



    /**
     * Releasing the back key clears the login state and returns to the main page.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back-key release, so super.onKeyUp is skipped; other keys
        // fall through to it.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            SPUtils.put("login_token", "");
            SPUtils.put("is_login", false);
            SPUtils.put("is_auth", "0");
            startActivity(new Intent(this, MainActivity.class));
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
