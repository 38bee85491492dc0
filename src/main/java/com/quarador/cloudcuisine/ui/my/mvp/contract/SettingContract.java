/*
 * Declares the MVP pieces for loading user info and version data. Each request goes from the
 * Presenter to the Model with a typed ApiCallBack and ends at the View as a Fail message, a
 * UserInfoBean or a VersonBean.
 */
package com.quarador.cloudcuisine.ui.my.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;

public interface SettingContract {
    interface View{
        void getUserInfoFail(String msg);

        void getUserInfoSuccess(UserInfoBean bean);

        void getVersionFail(String msg);

        void getVersionSuccess(VersonBean bean);
    }

    interface Model{

        void getUserInfo(ApiCallBack<UserInfoBean> callBack);
        void getVersion(ApiCallBack<VersonBean> callBack);
    }

    interface Presenter{
        void getUserInfo();
        void getVersion();
    }
}
