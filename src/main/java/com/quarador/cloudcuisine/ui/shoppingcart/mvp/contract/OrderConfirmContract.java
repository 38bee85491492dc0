/*
 * Declares the three roles of the order confirmation screen. The model issues the requests and
 * reports back through ApiCallBack. The presenter exposes the same five operations without
 * callbacks, and the view receives one success and one failure method for each of them.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PsDateBean;

import java.util.List;

public interface OrderConfirmContract {
    interface Model {
        void getAddrList(ApiCallBack<List<AddressBean>> callBack);
        void getPsDate(ApiCallBack<PsDateBean> callBack);
        void getDefaultValue(String code,ApiCallBack<String> callBack);
        /**
         * The model wraps params into a request body, while alipay's params go to the API as
         * given.
         */
        void doShopOrder(String params,ApiCallBack<String> callBack);
        void alipay(String params,ApiCallBack<String> callBack);
    }

    //View是UI逻辑
    interface View {
        //建议以动词+名词+后缀形式命名
        void getAddrListSuccess(List<AddressBean> addressBeans);
        void getAddrListFail(String msg);
        void getPsDateValueSuccess(PsDateBean bean);
        void getPsDateValueFail(String msg);
        void getDefaultValueSuccess(String s);
        void getDefaultValueFail(String msg);
        void doShopOrderSuccess(String orderId);
        void doShopOrderFail( String msg);
        void alipaySuccess(String orderId);
        void alipayFail( String msg);
    }

    //Presenter处理业务逻辑
    interface Presenter {
        void getAddrList();
        void getPsDate();
        void getDefaultValue(String code);
        void doShopOrder(String params);
        void alipay(String params);
    }

}
