/*
 * Issues the order confirmation requests through the shared API client: the address list, the
 * PsDateBean data, a default value by code, placing the order and the alipay request. Each method
 * subscribes on the io scheduler and observes on the Android main thread, so the network call runs
 * off the UI thread while the ApiCallBack runs on it. The whole ResponseBean goes to onResponse,
 * and any error in the stream goes to onFailure.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PsDateBean;
import com.quarador.cloudcuisine.ui.shoppingcart.mvp.contract.OrderConfirmContract;
import com.quarador.cloudcuisine.util.Common;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderConfirmModel implements OrderConfirmContract.Model {
    @Override
    public void getAddrList(ApiCallBack<List<AddressBean>> callBack) {
        Observable<ResponseBean<List<AddressBean>>> observable = ApiUtils.getApi().getAddrList();
        // subscribeOn moves the subscription, and with it the request, to the io pool; observeOn
        // then delivers both the response and any error on the main thread, so the callbacks can
        // update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<AddressBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<AddressBean>> bean) throws Exception {
                        // The response is passed on unchanged, even one whose content reports a
                        // failure; nothing here inspects its status, so any check must happen in
                        // the callback.
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Receives network and parsing errors, and also any exception thrown by
                        // onResponse above, because RxJava's consumer-based subscribe passes an
                        // exception from the success consumer to the error consumer.
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getPsDate(ApiCallBack<PsDateBean> callBack) {
        // Same flow as getAddrList, typed for a single PsDateBean.
        Observable<ResponseBean<PsDateBean>> observable = ApiUtils.getApi().getPsDate();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<PsDateBean>>() {
                    @Override
                    public void accept(ResponseBean<PsDateBean> bean) throws Exception {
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
        // Identical to ShoppingCartModel.getDefaultValue; code goes to the API unchanged.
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
    public void doShopOrder(String params, ApiCallBack<String> callBack) {
        // Unlike the other requests, Common.getRequestBody converts params into a request body
        // before it is sent, so callers pass the whole order as one string.
        Observable<ResponseBean<String>> observable = ApiUtils.getApi().doShopOrder(Common.getRequestBody(params));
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
    public void alipay(String params, ApiCallBack<String> callBack) {
        // params goes to the API as a plain string, not wrapped like doShopOrder's, and the String
        // payload comes back inside the ResponseBean passed to onResponse.
        Observable<ResponseBean<String>> observable = ApiUtils.getApi().alipay(params);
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
}
