package com.quarador.cloudcuisine.ui.home.search.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

/**
 * Contract tying the search screen's model, presenter and view together; each presenter call ends
 * in exactly one success or fail callback on the view, unless a newer search has been asked for.
 */
public interface SearchGoodsContract {

    interface Model {

        void getSearchGoods(String search, int pageNum, ApiCallBack<GoodsListBean> callBack);

        void updateCart(String skuId, String count, ApiCallBack callBack);

        void getRecommend(ApiCallBack<List<GoodsListBean.RecordsBean>> callBack);

    }

    interface Presenter {
        void getSearchGoods(String search, int pageNum);

        void updateCart(String skuId, String count);

        void getRecommend();
    }

    interface View {

        void getSearchGoodsSuccess(GoodsListBean goodsBean);

        void getSearchGoodsFail(String e);

        void updateCartSuccess(String msg);

        void updateCartFail(String error);

        void getRecommendSuccess(List<GoodsListBean.RecordsBean> recommendList);

        void getRecommendFail(String e);
    }

}
