/*
 * Turns the screen's requests into GoodsDetailModel calls and forwards each outcome to the View
 * held by BasePresenter. Every request builds an anonymous ApiCallBack. Its onSuccess calls the
 * matching Success method, and its onFailure calls the matching Fail method with the message.
 * Results come back on the main thread because the model observes there, and each result is
 * dropped when getView() returns null.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.contract.GoodsDetailContract;
import com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.model.GoodsDetailModel;

import java.util.List;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {

    /**
     * There is one model per presenter; it holds no state, so repeated or overlapping requests can
     * share it.
     */
    private GoodsDetailModel mModel = new GoodsDetailModel();

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        super(view);
    }

    @Override
    public void getGoodDetails(String goodid) {
        mModel.getGoodDetails(goodid, new ApiCallBack<GoodDetailsBean>() {
            @Override
            protected void onSuccess(GoodDetailsBean dataBean, String msg) {
                // The view may be gone by the time a reply arrives; when getView() returns null
                // the result is discarded instead of calling into it.
                if (getView() != null) {
                    getView().getGoodDetailsSuccess(dataBean);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getGoodDetailsFail(msg);
                }
            }
        });
    }

    @Override
    public void updateCart(final int type,String skuId, String number) {
        mModel.updateCart(skuId, number, new ApiCallBack() {
            @Override
            protected void onSuccess(Object bean, String msg) {
                if (getView() != null) {
                    // The server's message is not forwarded; the view gets an empty string.
                    getView().updateCartSuccess(type,"");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().updateCartFail(msg);
                }
            }
        });
    }

    @Override
    public void getYcUserOftenBuy(String goodid) {
        mModel.getYcUserOftenBuy(goodid, new ApiCallBack() {
            @Override
            protected void onSuccess(Object bean, String msg) {
                if (getView() != null) {
                    // As with the cart update, the reply's content and message are dropped, and
                    // the view gets only an empty string.
                    getView().getYcUserOftenBuySuccess("");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getYcUserOftenBuyFail(msg);
                }
            }
        });
    }

    @Override
    public void getRecommend() {
        mModel.getRecommend(new ApiCallBack<List<RecommendBean>>() {
            @Override
            protected void onSuccess(List<RecommendBean> list, String msg) {
                if (getView() != null) {
                    getView().getRecommendSuccess(list);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getRecommendFail(msg);
                }
            }
        });
    }
}
