/*
 * Declares the MVP pieces for loading user info and a banner list. Each request goes from the
 * Presenter to the Model with a typed ApiCallBack and ends at the View as a Fail message, a
 * UserInfoBean or a list of BannerBean.
 */
package com.quarador.cloudcuisine.ui.my.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.BannerBean;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;

import java.util.List;

public interface MyContract {
    interface View{
        void getUserInfoFail(String msg);

        void getUserInfoSuccess(UserInfoBean bean);

        void getycBannerFail(String msg);

        void getycBannerSuccess(List<BannerBean> beans);
    }

    interface Model{

        void getUserInfo(ApiCallBack<UserInfoBean> callBack);
        void getycBanner(ApiCallBack<List<BannerBean>> callBack);
    }

    interface Presenter{
        void getUserInfo();
        void getycBanner();
    }
}
