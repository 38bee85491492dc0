/*
 * Relays the order-confirm screen's five requests (address list, PsDate value, default value,
 * placing the order and the Alipay call) to one shared OrderConfirmModel and hands each result
 * back to the attached view. Every method builds an ApiCallBack. Its onSuccess passes the parsed
 * data to the matching view method, and its onFailure passes only the message string. Each
 * callback checks getView() for null before delivering, so a reply that arrives after the view is
 * gone is dropped. The presenter keeps no state between calls and does not enforce any order among
 * them.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PsDateBean;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract.OrderConfirmContract;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.model.OrderConfirmModel;

import java.util.List;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.View> implements
        OrderConfirmContract.Presenter {

    /**
     * Created with the presenter and reused by every request it makes.
     */
    private OrderConfirmModel mModel = new OrderConfirmModel();

    public OrderConfirmPresenter(OrderConfirmContract.View view) {
        super(view);
    }

    @Override
    public void getAddrList() {
        mModel.getAddrList(new ApiCallBack<List<AddressBean>>() {
            @Override
            protected void onSuccess(List<AddressBean> data, String msg) {
                // No retry or buffering: if getView() returns null here, the address list is lost
                // and the view must ask again.
                if (getView() != null)
                    getView().getAddrListSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getAddrListFail(msg);
            }
        });
    }

    @Override
    public void getPsDate() {
        mModel.getPsDate(new ApiCallBack<PsDateBean>() {
            @Override
            protected void onSuccess(PsDateBean data, String msg) {
                if (getView() != null)
                    getView().getPsDateValueSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getPsDateValueFail(msg);
            }
        });
    }

    @Override
    public void getDefaultValue(String code) {
        // code is forwarded unchanged. A null or empty code goes straight to the model.
        mModel.getDefaultValue(code, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().getDefaultValueSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().getDefaultValueFail(msg);
            }
        });
    }

    @Override
    public void doShopOrder(String paramsString) {
        // paramsString goes to the model as it is, so building and checking the order parameters
        // is left to the caller. The result string is handed over unparsed.
        mModel.doShopOrder(paramsString, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().doShopOrderSuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().doShopOrderFail(msg);
            }
        });
    }

    @Override
    public void alipay(String order_no) {
        // The order number is forwarded unchanged, and the success string reaches alipaySuccess
        // unparsed.
        mModel.alipay(order_no, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null)
                    getView().alipaySuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null)
                    getView().alipayFail(msg);
            }
        });
    }


}
