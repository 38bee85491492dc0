/*
 * Defines the order-detail MVP pieces: Presenter methods mirror the Model methods minus the
 * callback, and the View answers each of the eight actions through a Success/Fail pair. Six
 * actions take an order id; doOrderNoThank and doOrderApply take a prepared JSON string built from
 * NoThinkBean or ApplyBean.
 */
package com.quarador.cloudcuisine.ui.order.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.order.bean.OrderDetailBean;

/**
 * 订单详情：查看订单及其操作（提醒发货、确认收货、删除、取消、不想要了、支付、申请售后）
 */
public interface OrderDetailContract {
    interface View {
        void getOrderDetailSuccess(OrderDetailBean bean);

        void getOrderDetailFail(String msg);

        void doRemindSuccess(String msg);

        void doRemindFail(String msg);

        void doSignSuccess(String msg);

        void doSignFail(String msg);

        void doOrderDeleteSuccess(String msg);

        void doOrderDeleteFail(String msg);

        void doOrderCancelSuccess(String msg);

        void doOrderCancelFail(String msg);

        void doOrderNoThankSuccess(String msg);

        void doOrderNoThankFail(String msg);

        /**
         * Success carries the order info string returned by the alipay request rather than a
         * display message.
         */
        void alipaySuccess(String orderInfo);

        void alipayFail(String msg);

        void doOrderApplySuccess(String msg);

        void doOrderApplyFail(String msg);
    }

    /**
     * Results come back through ApiCallBack, typed OrderDetailBean for the detail and String for
     * every action.
     */
    interface Model {
        void getOrderDetail(String id, ApiCallBack<OrderDetailBean> callBack);

        void doRemind(String id, ApiCallBack<String> callBack);

        void doSign(String id, ApiCallBack<String> callBack);

        void doOrderDelete(String id, ApiCallBack<String> callBack);

        void doOrderCancel(String id, ApiCallBack<String> callBack);

        /** json：NoThinkBean */
        void doOrderNoThank(String json, ApiCallBack<String> callBack);

        void alipay(String id, ApiCallBack<String> callBack);

        /** json：ApplyBean */
        void doOrderApply(String json, ApiCallBack<String> callBack);
    }

    /**
     * Results reach the View rather than a callback.
     */
    interface Presenter {
        void getOrderDetail(String id);

        void doRemind(String id);

        void doSign(String id);

        void doOrderDelete(String id);

        void doOrderCancel(String id);

        void doOrderNoThank(String json);

        void alipay(String id);

        void doOrderApply(String json);
    }
}
