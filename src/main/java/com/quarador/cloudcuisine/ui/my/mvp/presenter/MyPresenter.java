/*
 * Drives the personal page by loading the user profile and the banner list through MyModel. The
 * two loads are independent. Each reply reaches the view through a Success or Fail method, but
 * only if getView() is still non-null when it arrives. Failures reach the view as a message
 * string, not as the Throwable.
 */
package com.quarador.cloudcuisine.ui.my.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.BannerBean;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.MyContract;
import com.quarador.cloudcuisine.ui.my.mvp.model.MyModel;

import java.util.List;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    private MyModel mModel = new MyModel();

    public MyPresenter(MyContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo(new ApiCallBack<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean result, String msg) {
                if (getView() != null) {
                    getView().getUserInfoSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getUserInfoFail(msg);
                }
            }
        });
    }

    @Override
    public void getycBanner() {
        mModel.getycBanner(new ApiCallBack<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> result, String msg) {
                if (getView() != null) {
                    getView().getycBannerSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getycBannerFail(msg);
                }
            }
        });
    }

}
