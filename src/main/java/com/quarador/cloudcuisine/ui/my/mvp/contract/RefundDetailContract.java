/*
 * Declares the MVP pieces for fetching one after-sales detail by id; the result reaches the View
 * as an AfterDetailBean or a failure message.
 */
package com.quarador.cloudcuisine.ui.my.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.AfterDetailBean;

public interface RefundDetailContract {
    interface View{
        void getRefundDetailFail(String msg);
        void getRefundDetailSuccess(AfterDetailBean bean);
    }

    interface Model{

        void getRefundDetail(String id, ApiCallBack<AfterDetailBean> callBack);
    }

    interface Presenter{
        void getRefundDetail(String id);
    }
}
