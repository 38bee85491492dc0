/*
 * Performs the address-list and set-default API calls with RxJava, running each request on the IO
 * scheduler and delivering results on the Android main thread. Each call forwards the whole
 * ResponseBean to the caller's ApiCallBack.onResponse and any error to onFailure, leaving
 * interpretation of the response to the callback.
 */
package com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.contract.AddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressModel implements AddressContract.Model {

    @Override
    public void getAddrList(final ApiCallBack<List<AddressBean>> callBack) {
        // subscribeOn moves the network call off the main thread, and observeOn lets the callbacks
        // update views.
        ApiUtils.getApi().getAddrList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<AddressBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<AddressBean>> listResponseBean) throws Exception {
                        // The response status is not checked here; onResponse receives the
                        // response as is.
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the stream arrive here as a Throwable rather than as a
                        // response.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void setAddrDefault(String addrid, final ApiCallBack callBack) {
        // Uses the same threading as getAddrList, for the call that marks addrid as the default.
        ApiUtils.getApi().setAddrDefault(addrid)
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
