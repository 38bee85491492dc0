/*
 * Relays the View's three requests to an AuthenticationModel it creates itself. It turns each
 * ApiCallBack outcome into the matching View success or fail method. Every callback checks
 * getView() for null because results arrive asynchronously, possibly after the View reference held
 * by BasePresenter is gone.
 */
package com.quarador.cloudcuisine.ui.login.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.login.bean.QiNiuToken;
import com.quarador.cloudcuisine.ui.login.bean.YcAreaBean;
import com.quarador.cloudcuisine.ui.login.mvp.contract.AuthenticationContract;
import com.quarador.cloudcuisine.ui.login.mvp.model.AuthenticationModel;

import java.util.List;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.View> implements AuthenticationContract.Presenter {


    /**
     * One model per presenter, created with the field, so it can be used as soon as the
     * constructor returns.
     */
    private AuthenticationModel mModel = new AuthenticationModel();

    public AuthenticationPresenter(AuthenticationContract.View view) {
        super(view);
    }

    @Override
    public void getYcArea() {
        // onSuccess hands the area list to the View exactly as received; the msg argument is not
        // used.
        mModel.getYcArea(new ApiCallBack<List<YcAreaBean>>() {
            @Override
            protected void onSuccess(List<YcAreaBean> data, String msg) {
                if (getView() != null) {
                    getView().getYcAreaSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getYcAreaFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void doycShopAuth(String json) {
        // Typed as ResponseBean because the response's data is not read on success.
        mModel.doycShopAuth(json, new ApiCallBack<ResponseBean>() {
            @Override
            protected void onSuccess(ResponseBean data, String msg) {
                if (getView() != null) {
                    // Both the server data and msg are dropped, so the View always receives an
                    // empty string on success.
                    getView().doycShopAuthSuccess("");
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().doycShopAuthFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void getQiNiuToken() {
        // On success the unwrapped QiNiuToken goes to the View; on failure the error text from
        // ApiCallBack does.
        mModel.getQiNiuToken(new ApiCallBack<QiNiuToken>() {
            @Override
            protected void onSuccess(QiNiuToken data, String msg) {
                if (getView() != null) {
                    getView().getQiNiuTokenSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (getView() != null) {
                    getView().getQiNiuTokenFail(errorMsg);
                }
            }
        });
    }
}
