/*
 * Issues the shopping cart requests through the shared API client: loading the cart, updating a
 * line with an id and num, deleting by id, reading a default value by code and loading
 * recommendations. Every method runs the call on the io scheduler and delivers to the ApiCallBack
 * on the Android main thread. Each passes the whole ResponseBean to onResponse and any stream
 * error to onFailure. updateCart and deleteCart hand back an untyped ResponseBean, so their
 * callbacks get no typed payload.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract.ShoppingCartContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShoppingCartModel implements ShoppingCartContract.Model {

    @Override
    public void getShopCart(ApiCallBack<List<ShoppingCartListBean>> callBack) {

        // The cart arrives as one list and reaches the callback unchanged; nothing here sorts or
        // filters it.
        Observable<ResponseBean<List<ShoppingCartListBean>>> observable = ApiUtils.getApi().shopCart();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ShoppingCartListBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ShoppingCartListBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // An exception thrown inside onResponse also lands here, because RxJava's
                        // consumer-based subscribe routes a failing success consumer to the error
                        // consumer.
                        callBack.onFailure(e);
                    }
                });

    }

    @Override
    public void updateCart(String id, String num, ApiCallBack callBack) {
        // id and num are sent exactly as given; this method does not check that num is numeric or
        // non-negative.
        Observable<ResponseBean> observable = ApiUtils.getApi().updateCart(id,num);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void deleteCart(String id, ApiCallBack callBack) {

        // The Observable is declared with a ShoppingCartListBean payload but consumed as a raw
        // ResponseBean, so no payload is read here.
        Observable<ResponseBean<ShoppingCartListBean>> observable = ApiUtils.getApi().deleteCart(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getDefaultValue(String code, ApiCallBack<String> callBack) {
        // Same request as OrderConfirmModel.getDefaultValue; code goes to the API unchanged.
        Observable<ResponseBean<String>> observable = ApiUtils.getApi().getDefaultValue(code);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getRecommend(ApiCallBack<List<RecommendBean>> callBack) {
        // Recommendations come from the API's getPeopleBuy call as a list of RecommendBean.
        Observable<ResponseBean<List<RecommendBean>>> observable = ApiUtils.getApi().getPeopleBuy();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<RecommendBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<RecommendBean>> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }
}
