/*
 * Sends each goods-detail request through ApiUtils.getApi() and hands the outcome to the caller's
 * ApiCallBack. All four methods follow one pattern. The request runs on an RxJava io thread and
 * its result is moved to the Android main thread. Then either the whole ResponseBean goes to
 * onResponse or the error goes to onFailure. No fields are kept, so calls may overlap, and their
 * replies arrive in whatever order the server answers.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.mvp.contract.GoodsDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsDetailModel implements GoodsDetailContract.Model {

    @Override
    public void getGoodDetails(String goodid, final ApiCallBack<GoodDetailsBean> apiCallBack) {
        // subscribeOn puts the network call on Schedulers.io(), off the main thread; observeOn
        // then runs both consumers below on the main thread, so callbacks may touch views.
        ApiUtils.getApi().getGoodDetails(goodid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<GoodDetailsBean>>() {
                               @Override
                               public void accept(ResponseBean<GoodDetailsBean> responseBean) throws Exception {
                                   apiCallBack.onResponse(responseBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   apiCallBack.onFailure(throwable);
                               }
                           }
                );
    }

    @Override
    public void updateCart(String skuId, String number, final ApiCallBack apiCallBack) {
        ApiUtils.getApi().updateCart(skuId, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                               @Override
                               public void accept(ResponseBean bean) throws Exception {
                                   apiCallBack.onResponse(bean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   apiCallBack.onFailure(throwable);
                               }
                           }
                );
    }

    @Override
    public void getYcUserOftenBuy(String goodid, final ApiCallBack apiCallBack) {
        ApiUtils.getApi().getYcUserOftenBuy(goodid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                               @Override
                               public void accept(ResponseBean bean) throws Exception {
                                   apiCallBack.onResponse(bean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   apiCallBack.onFailure(throwable);
                               }
                           }
                );
    }

    @Override
    public void getRecommend(final ApiCallBack<List<RecommendBean>> apiCallBack) {
        ApiUtils.getApi().getRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<RecommendBean>>>() {
                               @Override
                               public void accept(ResponseBean<List<RecommendBean>> listBaseBean) throws Exception {
                                   apiCallBack.onResponse(listBaseBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   apiCallBack.onFailure(throwable);
                               }
                           }
                );
    }
}
