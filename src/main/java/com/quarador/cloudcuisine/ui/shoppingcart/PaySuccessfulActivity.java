/*
 * Shows the payment-success screen. The toolbar back button and the system back key both end in
 * onBackPressed, which stores 3 under main_page, opens MainActivity and finishes this screen.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

/**
 * 支付成功页，返回时回到订单页
 */
public class PaySuccessfulActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_pay_successful;
    }

    @Override
    protected void initView() {
        // Sizes the status-bar spacer to the system status bar height so the content starts below
        // the status bar.
        WidgetController.setViewSize(findViewById(R.id.view_status), 0, Common.getStatusBarHeight());
        findViewById(R.id.toobar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // The preference is written before MainActivity starts, so the value is already in place
        // when that screen runs.
        SPUtils.put("main_page", 3);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so going back from the main screen cannot return here.
        finish();
    }
}
