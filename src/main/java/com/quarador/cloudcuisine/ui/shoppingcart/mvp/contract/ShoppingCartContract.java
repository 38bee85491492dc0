/*
 * Splits the cart screen into three roles. The model performs the cart, default-value and
 * recommendation requests, the presenter is called by the view with plain arguments, and the view
 * gets the results, with a success and a failure callback for every presenter operation.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;

import java.util.List;

public interface ShoppingCartContract {
    interface Model {
        void getShopCart(ApiCallBack<List<ShoppingCartListBean>> callBack);
        /**
         * The model's updateCart takes no type argument, so the presenter must keep the type from
         * its own updateCart call to hand back to updateCartSuccess.
         */
        void updateCart(String id,String num,ApiCallBack callBack);
        void deleteCart(String id,ApiCallBack callBack);
        void getDefaultValue(String code,ApiCallBack<String> callBack);
        void getRecommend(ApiCallBack<List<RecommendBean>> callBack);
    }
    //View是UI逻辑
    interface View {
        //建议以动词+名词+后缀形式命名
        void getShopCartSuccess(List<ShoppingCartListBean> shoppingCartList);
        void getShopCartFail(String msg);
        void deleteCartSuccess(String msg);
        void deleteCartFail(String msg);
        /**
         * The type passed to Presenter.updateCart (0 cart row, 1 recommendation) comes back here,
         * so the view can tell which update finished.
         */
        void updateCartSuccess( int type,String msg);
        void updateCartFail(String msg);
        void getDefaultValueSuccess(String s);
        void getDefaultValueFail(String msg);
        void getRecommendSuccess(List<RecommendBean> list);
        void getRecommendFail(String msg);

    }
    //Presenter处理业务逻辑
    interface Presenter {
        void getShopCart();
        void updateCart(int type,String id,String num);
        /**
         * ids is a single string, matching the one id string that the model's deleteCart takes.
         */
        void deleteCart(String ids);
        void getDefaultValue(String code);
        void getRecommend();
    }
}
