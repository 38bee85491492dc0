/*
 * Sends the two network calls behind the change-phone screen: one fetches a string for a phone and
 * type pair, and one posts updated account data. Each call starts on the RxJava IO scheduler, and
 * its result is handed back on the Android main thread. Both the reply and any error go to the
 * ApiCallBack the caller passes in, so the caller never sees the Observable.
 */
package com.quarador.cloudcuisine.ui.my.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.ChangePhoneContract;
import com.quarador.cloudcuisine.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneModel implements ChangePhoneContract.Model {

    @Override
    public void getSys(String phone, String type, final ApiCallBack<String> callBack) {
        ApiUtils.getApi().getSys(phone,type
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
                        callBack.onResponse(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void updateAccount(String params, final ApiCallBack<String> callBack) {
        // params is a prepared string that Common.getRequestBody wraps as the request body.
        ApiUtils.getApi().updateAccount(Common.getRequestBody(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                    @Override
                    public void accept(ResponseBean<String> bean) throws Exception {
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
