/*
 * Declares the MVP pieces for the after-sales list: a fetch paged by pageNo and three actions,
 * each with a Fail and a Success callback on the View.
 */
package com.quarador.cloudcuisine.ui.my.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;

public interface RefundContract {
    interface View{
        void getAfterListFail(String msg);
        void getAfterListSuccess(AfterListBean bean);

        void doCancelRefundFail(String msg);
        void doCancelRefundSuccess(String beanStr);

        void doCancelAfterFail(String msg);
        void doCancelAfterSuccess(String beanStr);

        void doDelAfterFail(String msg);
        void doDelAfterSuccess(String beanStr);
    }

    interface Model{

        void getAfterList(int pageNo, ApiCallBack<AfterListBean> callBack);
        /**
         * Cancelling a refund and cancelling or deleting an after-sales record are all keyed by
         * applyNo. These three take an untyped ApiCallBack, and their View success
         * callbacks receive a String.
         */
        void doCancelRefund(String applyNo, ApiCallBack callBack);
        void doCancelAfter(String applyNo, ApiCallBack callBack);
        void doDelAfter(String applyNo, ApiCallBack callBack);
    }

    interface Presenter{
        void getAfterList(int pageNo);
        void doCancelRefund(String applyNo);
        void doCancelAfter(String applyNo);
        void doDelAfter(String applyNo);
    }
}
