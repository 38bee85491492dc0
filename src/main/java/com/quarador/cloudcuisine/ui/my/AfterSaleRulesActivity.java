/*
 * Shows the after-sale rules in PrivacyActivity's web page screen, replacing only initData to set
 * the title and load MyApi.AfterSaleRuler.
 */
package com.quarador.cloudcuisine.ui.my;

import com.quarador.cloudcuisine.network.MyApi;
import com.quarador.cloudcuisine.ui.login.PrivacyActivity;

/**
 * 售后规则：与隐私政策同一页面，内容不同
 */
public class AfterSaleRulesActivity extends PrivacyActivity {

    @Override
    protected void initData() {
        mTittle.setText("售后规则");
        mWebView.loadUrl(MyApi.AfterSaleRuler);
    }
}
