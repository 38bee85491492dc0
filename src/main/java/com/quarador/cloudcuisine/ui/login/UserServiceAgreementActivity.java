/*
 * Shows the user agreement in the privacy screen, overriding its data step to set the title and
 * load the agreement page.
 */
package com.quarador.cloudcuisine.ui.login;

import com.quarador.cloudcuisine.network.MyApi;

/**
 * 用户协议：与隐私政策同一页面，内容不同
 */
public class UserServiceAgreementActivity extends PrivacyActivity {

    @Override
    protected void initData() {
        mTittle.setText("用户协议");
        mWebView.loadUrl(MyApi.UserServiceAgreement);
    }
}
