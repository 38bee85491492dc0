/*
 * Fetches category and goods data from the API and hands each reply to the caller's ApiCallBack.
 * Every method builds the same chain: the request runs on the RxJava IO scheduler, the result is
 * observed on the Android main thread, a response goes to onResponse and any error goes to
 * onFailure. The class has no fields, so calls do not affect one another.
 */
package com.quarador.cloudcuisine.ui.sortr.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.ui.sortr.mvp.contract.FirstCategoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FirstCategoryModel implements FirstCategoryContract.Model {
    @Override
    public void getChildCategory(String id, final ApiCallBack<List<ClassCategoryBean>> callBack) {
        // subscribeOn moves the network call off the caller's thread; observeOn brings both
        // consumers back to the main thread, so the callback may touch views directly.
        ApiUtils.getApi().getChildCategory(id)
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
    public void getThreeChildCategory(String cateId, final ApiCallBack<List<ClassCategoryBean>> callBack) {
        // Sends the same getChildCategory API request as the method above with the given id; the
        // two differ only in which callback the presenter supplies.
        ApiUtils.getApi().getChildCategory(cateId)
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
    public void getGoodsList(String codeThree,
                             String codeTwo,
                             String codeOne,
                             String specialOne,
                             String specialTwo,
                             int pageIndex,
                             final ApiCallBack<GoodsListBean> callBack) {
        // The final argument is a fixed page size of 10, so every page request asks for ten items
        // and the caller only chooses pageIndex.
        ApiUtils.getApi().getGoodsList(codeThree, codeTwo, codeOne, specialOne, specialTwo, pageIndex, 10)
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
    public void updateCart(String skuId, String goodsNumber, final ApiCallBack callBack) {
        ApiUtils.getApi().updateCart(skuId, goodsNumber)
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
                        callBack.onFailure(throwable);
                    }
                });
    }
}
