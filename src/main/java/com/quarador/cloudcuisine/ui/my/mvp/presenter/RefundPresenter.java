/*
 * Runs the after-sales list screen through RefundModel: it pages through records and can cancel a
 * record, cancel its refund or delete it. Each result is forwarded to a matching Success or Fail
 * method on the view. Every call is guarded by a null check because replies arrive asynchronously.
 * The presenter keeps no page counter, so the view supplies pageNum for every request.
 */
package com.quarador.cloudcuisine.ui.my.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.RefundContract;
import com.quarador.cloudcuisine.ui.my.mvp.model.RefundModel;

public class RefundPresenter extends BasePresenter<RefundContract.View> implements RefundContract.Presenter {

    private RefundModel mModel = new RefundModel();

    public RefundPresenter(RefundContract.View view) {
        super(view);
    }

    @Override
    public void getAfterList(int pageNum) {
        mModel.getAfterList(pageNum, new ApiCallBack<AfterListBean>() {
            @Override
            protected void onSuccess(AfterListBean result, String msg) {
                if (getView() != null) {
                    getView().getAfterListSuccess(result);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getAfterListFail(msg);
                }
            }
        });
    }

    @Override
    public void doCancelAfter(String applyNo) {
        // The raw ApiCallBack makes result an Object. It is dropped and the view receives an empty
        // string, so success carries no data.
        mModel.doCancelAfter(applyNo, new ApiCallBack() {
            @Override
            protected void onSuccess(Object result, String msg) {
                if (getView() != null) {
                    getView().doCancelAfterSuccess("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                // The failure message is passed through so the view can show it.
                if (getView() != null) {
                    getView().doCancelAfterFail(msg);
                }
            }
        });
    }

    @Override
    public void doCancelRefund(String applyNo) {
        mModel.doCancelRefund(applyNo, new ApiCallBack() {
            @Override
            protected void onSuccess(Object result, String msg) {
                if (getView() != null) {
                    // As with doCancelAfter, only the fact of success is reported.
                    getView().doCancelRefundSuccess("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doCancelRefundFail(msg);
                }
            }
        });
    }

    @Override
    public void doDelAfter(String applyNo) {
        mModel.doDelAfter(applyNo, new ApiCallBack() {
            @Override
            protected void onSuccess(Object result, String msg) {
                if (getView() != null) {
                    // An empty string again reports success without data.
                    getView().doDelAfterSuccess("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().doDelAfterFail(msg);
                }
            }
        });
    }
}
