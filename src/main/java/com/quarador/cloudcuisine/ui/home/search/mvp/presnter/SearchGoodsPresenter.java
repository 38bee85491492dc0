/*
 * Takes search, cart and recommendation requests from the view, forwards them to a
 * SearchGoodsModel it owns, and reports each outcome through the matching view method when the
 * model's callback fires. Search and recommendation replies are filtered by the shared
 * searchRequests counter, so only those belonging to the latest search reach the view. Every reply
 * is also dropped when getView() returns null.
 */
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
     * How many search requests were made; a reply is passed on only for the latest, so a page of
     * an earlier search never lands in the list of the current one.
     */
    private int searchRequests;

    public SearchGoodsPresenter(SearchGoodsContract.View view) {
        super(view);
        mModel = new SearchGoodsModel();
    }

    @Override
    public void getSearchGoods(String search, int pageNum) {
        // Pre-incrementing gives each search its own number. Searching "rice" gets 1, then
        // "noodles" gets 2; if the rice reply arrives last, 1 != 2 and it is ignored.
        final int request = ++searchRequests;
        mModel.getSearchGoods(search, pageNum, new ApiCallBack<GoodsListBean>() {
            @Override
            protected void onSuccess(GoodsListBean goodsBean, String msg) {
                // Checking getView() first stops a reply that arrives after the view is gone from
                // being delivered.
                if (getView() != null && request == searchRequests) {
                    getView().getSearchGoodsSuccess(goodsBean);
                }
            }

            @Override
            protected void onFailure(String e) {
                // Failures are filtered the same way, so a stale error cannot overwrite the
                // results of a newer search.
                if (getView() != null && request == searchRequests) {
                    getView().getSearchGoodsFail(e);
                }
            }
        });
    }

    @Override
    public void updateCart(String skuId, String count) {
        // Cart updates are not tied to the search counter, so their result reaches the view even
        // if a new search started in the meantime.
        mModel.updateCart(skuId, count, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (getView() != null) {
                    // The server's msg is not forwarded; on success the view always receives an
                    // empty string.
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
        // Recommendations belong to the search that found nothing; a newer search drops them.
        final int request = searchRequests;
        // Unlike getSearchGoods, this method reads the counter without incrementing it, so calling
        // it does not invalidate a pending search reply.
        mModel.getRecommend(new ApiCallBack<List<GoodsListBean.RecordsBean>>() {

            @Override
            protected void onSuccess(List<GoodsListBean.RecordsBean> goodsListBeans, String msg) {
                if (getView() != null && request == searchRequests) {
                    getView().getRecommendSuccess(goodsListBeans);
                }
            }

            @Override
            protected void onFailure(String e) {
                if (getView() != null && request == searchRequests) {
                    getView().getRecommendFail(e);
                }
            }
        });
    }
}
