/*
 * Screen shown after authentication is submitted: it sizes a status-bar spacer and sends the user
 * to the main screen from either of two back controls.
 */
package com.quarador.cloudcuisine.ui.login;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

public class AuthenticationUpActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View mViewStatus;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_authentication_up;
    }

    @Override
    protected void initView() {
        // Sets the spacer's size from the status bar height so the content below it starts under
        // the status bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.toobar_back, R.id.tv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_back:
            case R.id.tv_back:
                // Both back controls store 0 under main_page before opening MainActivity. finish
                // then removes this screen, so pressing back from the main screen does not return
                // here.
                SPUtils.put("main_page", 0);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
