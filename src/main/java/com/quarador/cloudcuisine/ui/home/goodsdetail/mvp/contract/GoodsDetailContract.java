/*
 * Declares the three roles for the goods detail screen: the Presenter takes requests, the Model
 * runs them against an ApiCallBack, and the View gets one Success or Fail call for each request.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;

import java.util.List;

public interface GoodsDetailContract {

    interface View {

        void getGoodDetailsSuccess(GoodDetailsBean dataBean);
        void getGoodDetailsFail(String msg);

        /**
         * type is the value the caller passed to Presenter.updateCart, handed back so the view can
         * tell which cart action finished.
         */
        void updateCartSuccess(int type,String msg);
        void updateCartFail(String msg);

        void getYcUserOftenBuySuccess(String msg);
        void getYcUserOftenBuyFail(String msg);

        void getRecommendSuccess(List<RecommendBean> list);
        void getRecommendFail(String msg);
    }

    interface Model {
        void getGoodDetails(String goodid, ApiCallBack<GoodDetailsBean> apiCallBack);
        /**
         * number is a String and is passed unparsed to the cart request.
         */
        void updateCart(String skuId,String number, ApiCallBack apiCallBack);
        void getYcUserOftenBuy(String goodid, ApiCallBack apiCallBack);
        void getRecommend(ApiCallBack<List<RecommendBean>> apiCallBack);
    }

    interface Presenter {
        void getGoodDetails(String goodid);
        void updateCart(int type,String skuId,String number);
        void getYcUserOftenBuy(String goodid);
        void getRecommend();
    }
}
