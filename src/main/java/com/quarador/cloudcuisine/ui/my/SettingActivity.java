/*
 * Shows the account settings screen. On start it fills in the cache size and app version, asks a
 * SettingPresenter for the user's profile, and then renders the shop details according to the
 * returned authorization status. Taps on the bound controls open the password or phone screens,
 * clear the cache after confirmation, request version info, log out, or place a call. The
 * presenter reports back through the SettingContract.View callbacks in this class, and both login
 * state and update state are written to preferences through SPUtils.
 */
package com.quarador.cloudcuisine.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.AppUtils;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.SettingContract;
import com.quarador.cloudcuisine.ui.my.mvp.presenter.SettingPresenter;
import com.quarador.cloudcuisine.util.CacheDataManager;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

public class SettingActivity extends BaseActivity implements SettingContract.View{

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_shopname)
    TextView mTvShopName;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    /**
     * Created in initView; initData and OnClick both rely on it already existing.
     */
    private SettingPresenter mPresenter;
    @Override
    protected void initView() {
        // Gives the top placeholder view the status bar's height so the content below starts under
        // the bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new SettingPresenter(this);
    }

    @Override
    protected void initData() {
        // Reading the cache size may throw. On failure the label keeps its layout text and the
        // error is only printed.
        try {
            mTvCache.setText(CacheDataManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Shows the installed version name with a V prefix, so 2.1.0 becomes V2.1.0.
        mTvVersion.setText("V" + AppUtils.getAppVersionName());
        // The result arrives through getUserInfoSuccess or getUserInfoFail below.
        mPresenter.getUserInfo();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_setting;
    }

    /**
     * These ids must match the listeners that SettingActivity_ViewBinding sets; each one reaches
     * this method only through that class.
     */
    @OnClick({R.id.iv_back, R.id.ll_change_pwd, R.id.tv_cache,
            R.id.tv_version, R.id.tv_login_out, R.id.ll_change_phone,
            R.id.tv_lxkf})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_change_pwd:
                // Every case except back goes on only when Common.isFastClick() returns true and
                // otherwise returns without acting. The same guard repeats in each case below.
                if(!Common.isFastClick()){
                    return;
                }
                startActivity(new Intent(this ,ChangePwdActivity.class));
                break;
            case R.id.ll_change_phone:
                if(!Common.isFastClick()){
                    return;
                }
                startActivity(new Intent(this ,ChangePhoneActivity.class));
                break;
            case R.id.tv_cache:
                if(!Common.isFastClick()){
                    return;
                }
                // The dialog has a single confirm button, no cancel button, and is not cancelable,
                // so the listener is the only way out and it always clears.
                new AlertView("提示", "清除缓存", null,  new String[]{"确定"}, null,
                        this, AlertView.Style.Alert, new OnItemClickListener(){
                    @Override
                    public void onItemClick(Object o,int position){
                        // Clears first, then recomputes the size so the label shows what is left
                        // afterwards.
                        CacheDataManager.clearAllCache(SettingActivity.this);
                        try {
                            mTvCache.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).setCancelable(false).show();
                break;
            case R.id.tv_version:
                if(!Common.isFastClick()){
                    return;
                }
                mPresenter.getVersion();
                break;
            case R.id.tv_login_out:
                if(!Common.isFastClick()){
                    return;
                }
                loginOut();
                break;
            case R.id.tv_lxkf:
                if(!Common.isFastClick()){
                    return;
                }
                // Dials the number stored under KFDH, or the literal default when none is stored.
                // String.valueOf turns whatever SPUtils.get returns into text.
                callPhone(String.valueOf(SPUtils.get( "KFDH", "000000000000")));
                break;
        }
    }

    /**
     * Asks for confirmation, then resets the stored session and replaces this screen with the
     * login screen.
     */
    private void loginOut(){
        new AlertView("提示", "确定要退出当前账号?",  "取消", new String[]{"确定"}, null,
                this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                // Any item other than the cancel button counts as confirming.
                if(position != AlertView.CANCELPOSITION){
                    // is_auth is reset as the string "0", matching the string form written in
                    // getUserInfoSuccess.
                    SPUtils.put("login_token" ,"");
                    SPUtils.put("is_login" ,false);
                    SPUtils.put("is_auth" ,"0");
                    startActivity(new Intent(SettingActivity.this ,LoginActivity.class));
                    // Finishing here keeps back from returning to settings from the login screen.
                    finish();
                }
            }
        }).setCancelable(false).show();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // Stores the status as text by concatenation. The checks below call equals on it, so
        // getAuthStatus must not be null there.
        SPUtils.put( "is_auth" ,bean.getAuthStatus() + "");

        // Clears the detail fields first so a status other than "1" never shows details from an
        // earlier response. mTvShopName is not cleared, so an unrecognized status leaves its
        // previous text.
        mTvAddr.setVisibility(View.GONE);
        mTvAddr.setText("");
        mTvName.setText("");
        mTvPhone.setText("");
        mTvTip.setVisibility(View.GONE);

        // Status "1" fills in the shop, address, contact and phone, and shows the address and the
        // tip. "-1", "0" and "2" each put a fixed label in the shop name field only.
        if(bean.getAuthStatus().equals("1")) {
            mTvShopName.setText(bean.getShopName());
            mTvAddr.setText(bean.getShopAddr());
            mTvName.setText(bean.getLinkPeople());
            mTvPhone.setText(bean.getLinkMobile());
            mTvTip.setVisibility(View.VISIBLE);
            mTvAddr.setVisibility(View.VISIBLE);
        }else if(bean.getAuthStatus().equals("-1")){
            mTvShopName.setText("未认证");
        }else if(bean.getAuthStatus().equals("0")){
            mTvShopName.setText("认证中");
        }else if(bean.getAuthStatus().equals("2")){
            mTvShopName.setText("认证失败");
        }

    }

    @Override
    public void getUserInfoFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void getVersionSuccess(VersonBean bean) {
        try {
            // Compares the installed version with the server's after trimming both. Only a result
            // of exactly -1 offers an update; any other result shows the up-to-date message.
            if (Common.compareVersion(Common.getVersion().trim(), bean.getVersion().trim()) == -1) {
                // An updated value of "0" gives a dialog with a cancel button. Any other value,
                // including an unexpected one, offers only confirm, so the user cannot decline.
                if(bean.getUpdated().equals("0")) {
                    new AlertView("有新版本", bean.getComment(), "取消", new String[]{"确定"}, null,
                            this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position != AlertView.CANCELPOSITION) {
                                doUpdate(bean.getPath());
                            }else {
                                // Declining records is_pudate as false; doUpdate records it as
                                // true.
                                SPUtils.put("is_pudate", false);
                            }
                        }
                    }).setCancelable(false).show();
                }else {
                    new AlertView("有新版本", bean.getComment(), null,  new String[]{"确定"}, null,
                            this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            doUpdate(bean.getPath());
                        }
                    }).setCancelable(false).show();
                }
            } else {
                new AlertView("提示", "该版本为最新版本", null, new String[]{"确定"}, null,
                        this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                    }
                }).setCancelable(false).show();
            }
        }catch (Exception e){
            Log.e("YCPC" , e.getMessage());
        }
    }

    /**
     * Marks the update as started, then hands the path to whichever app handles an ACTION_VIEW
     * intent for that URI.
     */
    private void doUpdate(String url){
        SPUtils.put("is_pudate", true);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void getVersionFail(String msg) {
        showMsg(msg);
    }
}
