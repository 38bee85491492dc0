/*
 * Connects the main screen's view to MainModel. Each presenter call starts one model request with
 * an anonymous ApiCallBack. That callback overrides onSuccess(data, msg) and onFailure(msg) and
 * forwards the payload or message to the matching view method. Every forward first checks
 * getView() for null, so replies that arrive with no view attached are dropped.
 */
package com.quarador.cloudcuisine.ui.main.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.main.mvp.contract.MainContract;
import com.quarador.cloudcuisine.ui.main.mvp.model.MainModel;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private MainModel mModel;

    public MainPresenter(MainContract.View view) {
        // Hands the view to BasePresenter, which later returns it through getView().
        super(view);
        mModel = new MainModel();
    }

    @Override
    public void getCartNum() {
        mModel.getCartNum(new ApiCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data, String msg) {
                // getView() is read again at reply time rather than captured, so a reply after the
                // view is gone causes no call.
                if (getView() != null) {
                    // Only the data payload is passed on; the success message msg is not used.
                    getView().getCartNumSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getCartNumFail(msg);
                }
            }
        });
    }

    @Override
    public void getDefaultValue(String key) {
        // The key goes to the model as given; no empty or null check happens here.
        mModel.getDefaultValue(key, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().getDefaultValueSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getDefaultValueFail(msg);
                }
            }
        });
    }

    @Override
    public void getVersion() {
        mModel.getVersion(new ApiCallBack<VersonBean>() {
            @Override
            protected void onSuccess(VersonBean data, String msg) {
                if (getView() != null) {
                    // The VersonBean reaches the view as delivered by the callback.
                    getView().getVersionSuccess(data);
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
