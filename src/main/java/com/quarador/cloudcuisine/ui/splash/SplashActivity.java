/*
 * Shows the splash layout for two seconds and then opens the main screen or the login screen,
 * depending on a saved login flag. initView sizes the status-bar spacer and resets the saved main
 * page. initData starts a thread that waits, chooses the target and closes the splash.
 */
package com.quarador.cloudcuisine.ui.splash;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.view_status)
    View mViewStatus;
    Intent mIntent;


    public SplashActivity() {
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        // Writes 0 to the main_page preference on every launch, so any value saved in an earlier
        // session is replaced.
        SPUtils.put("main_page", 0);
    }

    @Override
    protected void initData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Sleeping on a separate thread keeps the UI thread free during the two-second
                    // wait. If the thread is interrupted, the catch below runs and no screen is
                    // opened.
                    sleep(2000);
                    // A missing is_login key reads as false, so a fresh install goes to login.
                    boolean isLogin = (boolean) SPUtils.get("is_login", false);
                    if (isLogin) {
                        mIntent = new Intent(SplashActivity.this, MainActivity.class);
                    } else {
                        mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    }
                    startActivity(mIntent);
                    // finish removes the splash, so Back from the next screen does not return
                    // here.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }

    @Override
    protected void initEvent() {

    }


}
