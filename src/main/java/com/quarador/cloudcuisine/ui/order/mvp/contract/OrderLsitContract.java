/*
 * Defines the order-list MVP pieces and reuses the detail screen's order actions for the list's
 * buttons. The View gets the page number back with each list result, letting it tell a first page
 * from one to append. Neither the View nor the Presenter has a cancel action, though the Model
 * still inherits doOrderCancel.
 */
package com.quarador.cloudcuisine.ui.order.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.order.bean.OrderListBean;

/**
 * 我的订单列表：按状态分页加载，以及列表上的订单操作
 */
public interface OrderLsitContract {
    interface View {
        void getOrderListSuccess(int current, OrderListBean bean);

        void getOrderListFail(String msg);

        void doRemindSuccess(String msg);

        void doRemindFail(String msg);

        void doSignSuccess(String msg);

        void doSignFail(String msg);

        void doOrderDeleteSuccess(String msg);

        void doOrderDeleteFail(String msg);

        void doOrderNoThankSuccess(String msg);

        void doOrderNoThankFail(String msg);

        void alipaySuccess(String orderInfo);

        void alipayFail(String msg);

        void doOrderApplySuccess(String msg);

        void doOrderApplyFail(String msg);
    }

    /** The order actions are the detail screen's model calls. */
    interface Model extends OrderDetailContract.Model {
        /** type：订单状态，"-1"为全部；每页10条 */
        void getOrderList(String type, int current, ApiCallBack<OrderListBean> callBack);
    }

    interface Presenter {
        void getOrderList(String type, int current);

        void doRemind(String id);

        void doSign(String id);

        void doOrderDelete(String id);

        void doOrderNoThank(String json);

        void alipay(String id);

        void doOrderApply(String json);
    }
}
