/*
 * Shows a web page under a title bar. initView sizes the status placeholder and sets the title,
 * initData loads MyApi.yszc into the WebView, and the back button closes the screen.
 * UserServiceAgreementActivity reuses all of this and replaces only initData.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.network.MyApi;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    // Public: AfterSaleRulesActivity_ViewBinding (ui.my) fills them for that subclass.
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.toobar_tittle)
    public TextView mTittle;
    @BindView(R.id.webview)
    public WebView mWebView;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mTittle.setText("隐私政策");
    }

    @Override
    protected void initData() {
        // A subclass that overrides this method does not call through to it, so this page is not
        // loaded there. Anything else a subclass needs from this method must be repeated in its
        // override.
        mWebView.loadUrl(MyApi.yszc);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.toobar_back})
    public void OnClick(View v) {
        finish();
    }
}
