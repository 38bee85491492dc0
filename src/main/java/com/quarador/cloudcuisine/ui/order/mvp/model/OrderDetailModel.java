/*
 * Each method gets an Observable from ApiUtils.getApi(), wrapping JSON strings with
 * Common.getRequestBody, and passes it to subscribe. subscribe is static and package-visible, so
 * other classes in this package can run requests the same way.
 */
package com.quarador.cloudcuisine.ui.order.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.order.bean.OrderDetailBean;
import com.quarador.cloudcuisine.ui.order.mvp.contract.OrderDetailContract;
import com.quarador.cloudcuisine.util.Common;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Each call runs its request on the io scheduler and delivers the response or the error to the
 * ApiCallBack on the Android main thread.
 */
public class OrderDetailModel implements OrderDetailContract.Model {

    @Override
    public void getOrderDetail(String id, ApiCallBack<OrderDetailBean> callBack) {
        subscribe(ApiUtils.getApi().getOrderDetail(id), callBack);
    }

    @Override
    public void doRemind(String id, ApiCallBack<String> callBack) {
        subscribe(ApiUtils.getApi().doOrderRemind(id), callBack);
    }

    @Override
    public void doSign(String id, ApiCallBack<String> callBack) {
        subscribe(ApiUtils.getApi().doOrderSign(id), callBack);
    }

    @Override
    public void doOrderDelete(String id, ApiCallBack<String> callBack) {
        subscribe(ApiUtils.getApi().doOrderDelete(id), callBack);
    }

    @Override
    public void doOrderCancel(String id, ApiCallBack<String> callBack) {
        subscribe(ApiUtils.getApi().doOrderCancel(id), callBack);
    }

    @Override
    public void doOrderNoThank(String json, ApiCallBack<String> callBack) {
        // The json is the NoThinkBean form named in the contract; it is wrapped as the request
        // body, not sent as a field.
        subscribe(ApiUtils.getApi().doOrderNoThank(Common.getRequestBody(json)), callBack);
    }

    @Override
    public void alipay(String id, ApiCallBack<String> callBack) {
        subscribe(ApiUtils.getApi().alipay(id), callBack);
    }

    @Override
    public void doOrderApply(String json, ApiCallBack<String> callBack) {
        subscribe(ApiUtils.getApi().doOrderApply(Common.getRequestBody(json)), callBack);
    }

    /**
     * The whole ResponseBean goes to onResponse, so the callback, not this method, decides whether
     * the server reported success. The Disposable from subscribe is not kept, so a started request
     * runs to the end and its callback still fires.
     */
    static <T> void subscribe(Observable<ResponseBean<T>> observable, final ApiCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<T>>() {
                               @Override
                               public void accept(ResponseBean<T> bean) throws Exception {
                                   callBack.onResponse(bean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Gets request and parsing errors, and also any exception thrown
                                // from onResponse above, because RxJava routes a failure in the
                                // success consumer to this error consumer.
                                callBack.onFailure(throwable);
                            }
                        });
    }
}
