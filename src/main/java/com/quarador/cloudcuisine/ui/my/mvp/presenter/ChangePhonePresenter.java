/*
 * Connects the change-phone view to ChangePhoneModel. Each presenter method hands its arguments to
 * the model along with an ApiCallBack. On success that callback calls the view's matching Success
 * method with the result, and on failure it calls the Fail method with a message string. The view
 * is looked up again in every callback because replies arrive later and it may be absent by then.
 */
package com.quarador.cloudcuisine.ui.my.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.mvp.contract.ChangePhoneContract;
import com.quarador.cloudcuisine.ui.my.mvp.model.ChangePhoneModel;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    /**
     * There is one model per presenter, and it keeps no state, so reusing it across calls has no
     * side effects.
     */
    private ChangePhoneModel mModel = new ChangePhoneModel();

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }

    @Override
    public void getSys(String phone, String type) {
        mModel.getSys(phone, type, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                if (getView() != null) {
                    getView().getSysSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getSysFail(msg);
                }
            }
        });
    }

    @Override
    public void updateAccount(String params) {
        mModel.updateAccount(params, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                if (getView() != null) {
                    getView().updateAccountSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().updateAccountFail(msg);
                }
            }
        });
    }
}
