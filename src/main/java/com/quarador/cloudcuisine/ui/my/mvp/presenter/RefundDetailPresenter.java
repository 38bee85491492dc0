/*
 * Loads one after-sales record for the detail view through RefundDetailModel and passes back
 * either the AfterDetailBean or a failure message. Each call makes one request with no caching, so
 * calling getRefundDetail again fetches the record again.
 */
package com.quarador.cloudcuisine.ui.my.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.AfterDetailBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.RefundDetailContract;
import com.quarador.cloudcuisine.ui.my.mvp.model.RefundDetailModel;

public class RefundDetailPresenter extends BasePresenter<RefundDetailContract.View> implements RefundDetailContract.Presenter {

    private RefundDetailModel mModel = new RefundDetailModel();

    public RefundDetailPresenter(RefundDetailContract.View view) {
        super(view);
    }

    @Override
    public void getRefundDetail(String id) {
        mModel.getRefundDetail(id, new ApiCallBack<AfterDetailBean>() {
            @Override
            protected void onSuccess(AfterDetailBean result, String msg) {
                if (getView() != null) {
                    getView().getRefundDetailSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Failures arrive as a message string, which the view receives unchanged.
                if (getView() != null) {
                    getView().getRefundDetailFail(msg);
                }
            }
        });
    }
}
