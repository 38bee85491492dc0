/*
 * Serves the settings screen by fetching the user profile and version information through
 * SettingModel and reporting each result to the view. The two requests are independent and can be
 * started in any order. Each callback checks getView() for null before calling the view, because
 * the reply arrives on the main thread some time after the request.
 */
package com.quarador.cloudcuisine.ui.my.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.SettingContract;
import com.quarador.cloudcuisine.ui.my.mvp.model.SettingModel;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    private SettingModel mModel = new SettingModel();

    public SettingPresenter(SettingContract.View view) {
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
    public void getVersion() {
        mModel.getVersion(new ApiCallBack<VersonBean>() {
            @Override
            protected void onSuccess(VersonBean result, String msg) {
                // The VersonBean is forwarded as received, and no version comparison happens in
                // this presenter.
                if (getView() != null) {
                    getView().getVersionSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getVersionFail(msg);
                }
            }
        });
    }
}
