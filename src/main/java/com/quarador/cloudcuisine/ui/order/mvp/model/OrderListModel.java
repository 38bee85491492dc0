package com.quarador.cloudcuisine.ui.order.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.ui.order.bean.OrderListBean;
import com.quarador.cloudcuisine.ui.order.mvp.contract.OrderLsitContract;

/**
 * The list's order actions are the detail screen's calls; only the paged list is its own.
 */
public class OrderListModel extends OrderDetailModel implements OrderLsitContract.Model {

    @Override
    public void getOrderList(String type, int current, ApiCallBack<OrderListBean> callBack) {
        subscribe(ApiUtils.getApi().getMyOrder(type, current, 10), callBack);
    }
}
