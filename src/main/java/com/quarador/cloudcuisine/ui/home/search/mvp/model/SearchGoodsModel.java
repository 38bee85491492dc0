/*
 * Runs the search screen's three server calls: goods search by keyword and page, cart quantity
 * update, and recommended goods. Each is an RxJava request made on the io scheduler, with its
 * result or error delivered on the Android main thread. None of the calls keeps state. Each passes
 * the raw ResponseBean to the callback's onResponse and any Throwable to onFailure, so unwrapping
 * the response is left to ApiCallBack.
 */
package com.quarador.cloudcuisine.ui.home.search.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.search.mvp.contract.SearchGoodsContract;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchGoodsModel implements SearchGoodsContract.Model {

    @Override
    public void getSearchGoods(String search, int pageNum, final ApiCallBack<GoodsListBean> callBack) {
        // The page size is fixed at 10 here, and pageNum is passed through as given, so each call
        // asks for one page of 10 records.
        ApiUtils.getApi().getSearchGoods(search, pageNum, 10).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBean<GoodsListBean>>() {
                    // Because of observeOn, this runs on the main thread, so a callback may update
                    // views directly.
                    @Override
                    public void accept(ResponseBean<GoodsListBean> goodsBean) throws Exception {
                        callBack.onResponse(goodsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors raised by the request, such as network failures, arrive here
                        // instead of at onResponse.
                        callBack.onFailure(throwable);
                    }
                });
    }


    @Override
    public void updateCart(String skuId, String count, final ApiCallBack callBack) {
        // skuId and count are sent as strings exactly as received; nothing here validates or
        // converts them.
        ApiUtils.getApi().updateCart(skuId, count).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getRecommend(final ApiCallBack<List<GoodsListBean.RecordsBean>> callBack) {
        // The request takes no query, so the recommended list does not depend on any earlier
        // search term.
        ApiUtils.getApi().getRecommendGoods().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResponseBean<List<GoodsListBean.RecordsBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<GoodsListBean.RecordsBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
