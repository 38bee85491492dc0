/*
 * Runs each home-screen request through the shared ApiUtils API. Each call is subscribed on the
 * RxJava io scheduler, so the network work stays off the main thread, and its results are observed
 * on the Android main thread. Every method has the same shape: the whole ResponseBean goes to
 * callBack.onResponse and any Throwable goes to callBack.onFailure. No state is kept between
 * calls, and reading the response is left to the ApiCallBack that the presenter supplies.
 */
package com.quarador.cloudcuisine.ui.home.home.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.ui.home.home.mvp.contract.HomeContract;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeModel implements HomeContract.Model {

    @Override
    public void getYcIcon(final ApiCallBack<List<YCIconBean>> callBack) {
        // Returns at once; the callback runs later with either the response or the error.
        ApiUtils.getApi().getYcIcon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<YCIconBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<YCIconBean>> listResponseBean) throws Exception {
                        // The ResponseBean is forwarded whole without inspection; callBack decides
                        // what counts as success.
                        callBack.onResponse(listResponseBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the request chain arrives here instead of onResponse, also
                        // on the main thread.
                        callBack.onFailure(throwable);
                    }

                });
    }

    @Override
    public void getFirstClassCategory(final ApiCallBack<List<ClassCategoryBean>> callBack) {
        // Same shape as getYcIcon; only the endpoint and the element type differ.
        ApiUtils.getApi().getFirstClassCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ClassCategoryBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ClassCategoryBean>> listResponseBean) throws Exception {
                        callBack.onResponse(listResponseBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }

                });
    }

    @Override
    public void getchildThree(String id, final ApiCallBack<List<ClassCategoryBean>> callBack) {
        // The id is passed on as given; this method never checks it for null or empty.
        ApiUtils.getApi().getChildThreeCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ClassCategoryBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ClassCategoryBean>> listResponseBean) throws Exception {
                        callBack.onResponse(listResponseBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }

                });
    }

    @Override
    public void getGoodsList(String codeThree, String codeTwo, String codeOne, String specialOne, String specialTwo, int current, final ApiCallBack<GoodsListBean> callBack) {
        // A constant 10 is always sent after current as the last argument, so callers cannot
        // change it; the other six values are forwarded unchanged.
        ApiUtils.getApi().getGoodsList(codeThree,codeTwo,codeOne, specialOne,specialTwo, current, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<GoodsListBean>>() {
                    @Override
                    public void accept(ResponseBean<GoodsListBean> goodsListBeanResponseBean) throws Exception {
                        callBack.onResponse(goodsListBeanResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void updateCart(String id, String skuNum, final ApiCallBack callBack) {
        // id and skuNum are forwarded unchanged, both as Strings.
        ApiUtils.getApi().updateCart(id, skuNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        callBack.onResponse(responseBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach the callback's onFailure(Throwable) exactly as in the
                        // fetches above.
                        callBack.onFailure(throwable);
                    }

                });
    }
}
