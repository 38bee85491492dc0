/*
 * Connects the address screen to AddressModel: each request is passed to the model with a callback
 * that forwards the outcome to the view. Every callback first checks getView(), so results that
 * arrive when no view is attached are dropped.
 */
package com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.contract.AddressContract;
import com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.model.AddressModel;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    private AddressModel mModel;

    public AddressPresenter(AddressContract.View view) {
        super(view);
        // One model per presenter; it holds no state, so each call is independent.
        mModel = new AddressModel();
    }

    @Override
    public void getAddrList() {
        mModel.getAddrList(new ApiCallBack<List<AddressBean>>() {
            @Override
            protected void onSuccess(List<AddressBean> data, String message) {
                if (null != getView()) {
                    // data is passed on unchanged, so a null list reaches the view as null.
                    getView().getAddrListSuccess(data);
                }
            }

            @Override
            protected void onFailure(String errorInfo) {
                if (null != getView()) {
                    getView().getAddrListFail(errorInfo);
                }
            }
        });
    }

    @Override
    public void setAddrDefault(String addrid) {
        mModel.setAddrDefault(addrid, new ApiCallBack<ResponseBean>() {
            @Override
            protected void onSuccess(ResponseBean data, String message) {
                if (null != getView()) {
                    // The view gets an empty string rather than addrid; the activity ignores the
                    // argument and only reloads the list.
                    getView().setAddrDefaultSuccess("");
                }
            }

            @Override
            protected void onFailure(String errorInfo) {
                if (null != getView()) {
                    getView().setAddrDefaultFail(errorInfo);
                }
            }
        });
    }
}
