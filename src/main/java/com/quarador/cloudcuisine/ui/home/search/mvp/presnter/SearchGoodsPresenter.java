package com.quarador.cloudcuisine.ui.home.search.mvp.presnter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.search.mvp.contract.SearchGoodsContract;
import com.quarador.cloudcuisine.ui.home.search.mvp.model.SearchGoodsModel;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public class SearchGoodsPresenter extends BasePresenter<SearchGoodsContract.View> implements SearchGoodsContract.Presenter {

    private SearchGoodsModel mModel;

    /**
     * The model is created per presenter, so each search screen holds its own instance.
     */
    public SearchGoodsPresenter(SearchGoodsContract.View view) {
        super(view);
        mModel = new SearchGoodsModel();
    }

    @Override
    public void getSearchGoods(String search, int pageNum) {
        mModel.getSearchGoods(search, pageNum, new ApiCallBack<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean goodsBean, String msg) {
                // The view may be gone by the time the reply arrives, so every callback checks it
                // before use.
                if (getView() != null) {
                    getView().getSearchGoodsSuccess(goodsBean);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().getSearchGoodsFail(e);
                }
            }
        });
    }

    @Override
    public void updateCart(String goodId, String count) {
        mModel.updateCart(goodId, count, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (getView() != null) {
                    // The server message is dropped and an empty string is always passed on
                    // success.
                    getView().updateCartSuccess("");
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().updateCartFail(e);
                }
            }
        });
    }

    @Override
    public void getRecommend() {
        mModel.getRecommend(new ApiCallBack<List<GoodsListBean.RecordsBean>>() {

            @Override
            protected void onSuccess(List<GoodsListBean.RecordsBean> goodsListBeans, String msg) {
                if (getView() != null) {
                    // The list is handed over as received; an empty or null list is left for the
                    // view to handle.
                    getView().getRecommendSuccess(goodsListBeans);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null) {
                    getView().getRecommendFail(e);
                }
            }
        });
    }
}
