/*
 * Relays password updates from the view to ChangePwdModel and reports the outcome back. updatePwd
 * passes params unchanged. The model delivers on the main thread, so updatePwdSuccess or
 * updatePwdFail run there and can update widgets directly.
 */
package com.quarador.cloudcuisine.ui.my.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.mvp.contract.ChangePwdContract;
import com.quarador.cloudcuisine.ui.my.mvp.model.ChangePwdModel;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    private ChangePwdModel mModel = new ChangePwdModel();

    public ChangePwdPresenter(ChangePwdContract.View view) {
        super(view);
    }

    @Override
    public void updatePwd(String params) {
        mModel.updatePwd(params, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String result, String msg) {
                // Skips the update when getView() is null, which can happen if the reply comes
                // after the view is gone.
                if (getView() != null) {
                    getView().updatePwdSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().updatePwdFail(msg);
                }
            }
        });
    }
}
