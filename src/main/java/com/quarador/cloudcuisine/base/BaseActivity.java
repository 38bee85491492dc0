/*
 * Base for screens: onCreate sets the layout from setActivityLayoutID, locks portrait, binds
 * ButterKnife, registers with AppManager, runs initView, initData and initEvent in that order, and
 * then makes the status bar transparent. The other methods are helpers for loading dialogs, toasts
 * and a confirm-then-dial flow.
 */
package com.quarador.cloudcuisine.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.quarador.cloudcuisine.util.AppManager;
import com.quarador.cloudcuisine.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created with the activity on the main thread, so posted work runs on that thread's looper.
     */
    public Handler handler = new Handler();
    private double requestedOrientation;
    public List<String> mStringList = new ArrayList<>();
    public List<String> getStringList() {
        return getStringList(10);
    }

    /**
     * Refills the one shared mStringList with "0" up to count-1 and returns that same list, so
     * lists returned earlier change too. Count 3 gives 0, 1, 2, and zero or less gives an empty
     * list.
     */
    public List<String> getStringList(int count) {
        mStringList.clear();
        for (int i=0;i<count;i++){
            mStringList.add(String.valueOf(i));
        }
        return mStringList;
    }




    protected abstract int setActivityLayoutID();
    protected abstract void initData();
    protected abstract void initEvent();
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up the views it injects.
        setContentView(setActivityLayoutID());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        // The hooks run after binding, so subclasses can use injected views.
        initView();
        initData();
        initEvent();
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void LoadingDialogShow(){
        LoadingDialog.showLoadingDialog(BaseActivity.this,"加载中",false);
    }
    public void LoadingDialogShow(String msg){
        LoadingDialog.showLoadingDialog(BaseActivity.this,msg,false);
    }
    public void LoadingDialogDis(){
        LoadingDialog.closeLoadingDialog();
    }

    public void showMsg(String msg){
        ToastUtils.showShort(msg);
    }
    /**
     * Long toast, where showMsg uses the short one.
     */
    public void showNetworkMsg(String msg){
        ToastUtils.showLong(msg);
    }

    private void initStatusBar() {
        // API 19 and 20 only get a translucent status bar. From 21, content is laid out behind the
        // bar, which is colored transparent. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // 4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0及以上
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call is placed without
     * the user; phoneNum 123 becomes tel:123.
     */
    public void callPhone(final String phoneNum) {
        AlertView alertView = new AlertView("拨打客服电话", null, "取消", new String[]{"确定"}, null, BaseActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != AlertView.CANCELPOSITION) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        // Not cancelable, so the user answers through the buttons.
        alertView.setCancelable(false).show();
    }



}
