/*
 * Drives the account tab, which shows the shop name or the login and verification state, a banner
 * carousel, and menu entries that open other screens. onResume asks MyPresenter for user info
 * (only when logged in) and for banners. The presenter answers through getUserInfoSuccess,
 * getycBannerSuccess or the matching fail methods. Login and verification state come from the
 * SPUtils keys "is_login" and "is_auth"; getUserInfoSuccess writes "is_auth", and the avatar and
 * shop-name click branch reads it. An RxBus subscription made in initEvent can also trigger a
 * user-info reload, and onDestroyView releases it.
 */
package com.quarador.cloudcuisine.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.login.PrivacyActivity;
import com.quarador.cloudcuisine.ui.login.UserServiceAgreementActivity;
import com.quarador.cloudcuisine.ui.my.bean.BannerBean;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.MyContract;
import com.quarador.cloudcuisine.ui.my.mvp.presenter.MyPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MyFragment extends BaseFragment implements MyContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.banner_guide_content)
    BGABanner mBannerGuideContent;
    @BindView(R.id.tv_shopname)
    TextView mTvShopName;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;

    /**
     * Created in initView; every presenter call below assumes that has already happened.
     */
    private MyPresenter mPresenter;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new MyPresenter(this);

        // The address stays hidden until getUserInfoSuccess sees an approved status.
        mTvAddr.setVisibility(View.GONE);
        mBannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each banner model is an image string taken from getycBannerSuccess and loaded
                // into the page's ImageView through Common.glide.
                Common.glide(itemView, model);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The subscription is stored so onDestroyView can end it; without that, the callback could
        // keep firing after the views are gone.
        rxSubscription =RxBus.getDefault().toObservable(RefreshCartNumEvent.class)
                .subscribe(new Action1<RefreshCartNumEvent>() {
                    @Override
                    public void call(RefreshCartNumEvent event) {
                        // Type 1 with code "2" reloads user info, but only while logged in; type 2
                        // and any other type do nothing.
                        switch (event.getType()){
                            case 1:
                                if(event.getCode().equals("2")){
                                    if((Boolean) SPUtils.get("is_login",false))
                                        mPresenter.getUserInfo();
                                }
                                break;
                            case 2:
                                break;

                        }
                    }
                });
    }

    private Subscription rxSubscription;

    /**
     * One handler serves every menu entry and switches on the view id; most branches return early
     * when Common.isFastClick() is false.
     */
    @OnClick({R.id.tv_message, R.id.tv_tk, R.id.tv_rule, R.id.tv_setting, R.id.tv_lxkf,R.id.tv_shopname,R.id.iv_tx,R.id.yhxy,R.id.yszc})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message://消息中心
                if(!Common.isFastClick())return;
                // The message center opens only when Common.Jump returns true for the activity;
                // the refund branch below uses the same gate.
                if(Common.Jump(getActivity()))
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_tk://售后申请
                if(!Common.isFastClick())return;
                if(Common.Jump(getActivity()))
                    startActivity(new Intent(getActivity(), RefundActivity.class));
                break;
            case R.id.tv_rule://售后规则
                if(!Common.isFastClick())return;
                startActivity(new Intent(getActivity(), AfterSaleRulesActivity.class));
                break;
            case R.id.tv_setting://设置
                if(!Common.isFastClick())return;
                // Logged-out users are sent to login instead of settings.
                if (!(boolean) SPUtils.get("is_login", false)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }

                break;
            case R.id.tv_lxkf://联系客服

              if(!Common.isFastClick())return;
              // Dials the number stored under "KFDH", falling back to the default given here when
              // none is saved.
              callPhone(String.valueOf(SPUtils.get("KFDH", "01234567890")));
                break;
            case R.id.tv_shopname:
            case R.id.iv_tx:
                if(!Common.isFastClick())return;
                // Logged-out users go to login. Otherwise the cached "is_auth" value picks the
                // action: "-1" and "2" open AuthenticationActivity, while "1", "0" or any other
                // value leave the screen as it is.
                if (!(boolean) SPUtils.get("is_login", false)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SPUtils.get("is_auth", "-1")))//已认证
                    {
                    } else if (((String) SPUtils.get("is_auth", "-1"))
                            .equals("-1"))//未认证
                        startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                    else if (((String) SPUtils.get("is_auth", "-1"))
                            .equals("0")) {//审核中
                    } else if (((String) SPUtils.get("is_auth", "-1"))
                            .equals("2")) {//审核失败
                        startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                    }
                }
                break;
            //用户协议
            case R.id.yhxy:
                startActivity(new Intent(getActivity(), UserServiceAgreementActivity.class));
                break;
            //隐私政策
            case R.id.yszc:
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on initEvent having set rxSubscription; skipping the unsubscribe would leave the
        // bus callback tied to a destroyed view.
        if(!rxSubscription.isUnsubscribed())
            rxSubscription.unsubscribe();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfo) {
        // Caches the status as text so OnClick can branch on it later.
        SPUtils.put("is_auth",userInfo.getAuthStatus()+"");
        // Only "1" fills in the shop name and shows the address; "-1", "0" and "2" show a status
        // label instead, and any other value leaves the name text unchanged.
        if(userInfo.getAuthStatus().equals("1")){ //审核通过
            mTvShopName.setText(userInfo.getShopName());
            mTvAddr.setText(userInfo.getShopAddr());
            mTvAddr.setVisibility(View.VISIBLE);
            //未提交认证
        }else if(userInfo.getAuthStatus().equals("-1")){
            mTvShopName.setText("未认证");
            //认证中
        }else if(userInfo.getAuthStatus().equals("0")){
            mTvShopName.setText("认证中");
            //认证失败
        }else if(userInfo.getAuthStatus().equals("2")){
            mTvShopName.setText("认证失败");
        }

    }

    @Override
    public void getUserInfoFail(String msg) {
      showMsg(msg);
    }

    @Override
    public void getycBannerSuccess(List<BannerBean> data) {
        // A null list hides the carousel entirely.
        if (data == null){
            mBannerGuideContent.setVisibility(View.GONE);
            return;
        }
        mBannerGuideContent.setVisibility(View.VISIBLE);
        // Autoplay is off for a single image and on for two or more, so three banners give three
        // autoplaying pages; an empty list leaves the autoplay setting as it was.
        if (data.size() != 0) {
            mBannerGuideContent.setAutoPlayAble(data.size() == 1 ? false : true);
        }
        List<String> images = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            images.add(data.get(i).getImg());
        }
        mBannerGuideContent.setData(images, Arrays.asList(""));
    }

    @Override
    public void getycBannerFail(String msg) {
      showMsg(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so the header reflects a login or logout done on
        // another screen; the banner request is made either way.
        if ((boolean) SPUtils.get("is_login", false)) {//登录状态
            mPresenter.getUserInfo();
        } else {
            mTvShopName.setText("去登录");
            mTvAddr.setVisibility(View.GONE);
        }
        mPresenter.getycBanner();
    }
}
