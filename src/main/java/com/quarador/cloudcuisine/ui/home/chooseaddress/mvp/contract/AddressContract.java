/*
 * Groups the Model, View and Presenter interfaces for the address screen: the presenter calls the
 * model, then reports to the view.
 */
package com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;

import java.util.List;

public interface AddressContract {
    interface Model {
        //获取地址列表
        void getAddrList(ApiCallBack<List<AddressBean>> apiCallBack);

        //设置默认地址
        void setAddrDefault(String addrid, ApiCallBack callBack);
    }

    interface View {
        //获取地址列表成功
        void getAddrListSuccess(List<AddressBean> list);

        /**
         * Receives an error message string rather than a Throwable.
         */
        void getAddrListFail(String errorInfo);

        //设置默认地址成功
        void setAddrDefaultSuccess(String addrid);

        void setAddrDefaultFail(String errorInfo);

    }

    interface Presenter {
        void getAddrList();

        /**
         * addrid identifies the address to make the default.
         */
        void setAddrDefault(String addrid);
    }
}
