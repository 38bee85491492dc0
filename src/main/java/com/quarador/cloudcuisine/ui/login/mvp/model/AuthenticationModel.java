/*
 * Sends the three network requests of the contract through ApiUtils' API object with RxJava. Each
 * request runs on the io scheduler and delivers its result on the Android main thread. The whole
 * ResponseBean goes to callBack.onResponse, and any Throwable goes to callBack.onFailure. Reading
 * the wrapper's content is left to ApiCallBack, so this class never inspects codes or data itself.
 */
package com.quarador.cloudcuisine.ui.login.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.login.bean.QiNiuToken;
import com.quarador.cloudcuisine.ui.login.bean.YcAreaBean;
import com.quarador.cloudcuisine.ui.login.mvp.contract.AuthenticationContract;
import com.quarador.cloudcuisine.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AuthenticationModel implements AuthenticationContract.Model {
    @Override
    public void getYcArea(ApiCallBack<List<YcAreaBean>> callBack) {
        // subscribeOn moves the HTTP work off the main thread, and observeOn switches back so that
        // callbacks can update views directly.
        ApiUtils.getApi()
                .getYcArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<YcAreaBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<YcAreaBean>> responseBean) throws Exception {
                        // Passes the whole wrapper unchanged; ApiCallBack turns it into the
                        // presenter's onSuccess or onFailure(String) calls.
                        callBack.onResponse(responseBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Because an error consumer is supplied, network or parsing errors arrive
                        // here instead of being rethrown by RxJava as an unhandled error.
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void doycShopAuth(String json, ApiCallBack callBack) {
        // Common.getRequestBody turns the JSON string into the body object the API method expects,
        // and the request follows the same threading as the other calls.
        ApiUtils.getApi()
                .doycShopAuth(Common.getRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        callBack.onResponse(responseBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

    @Override
    public void getQiNiuToken(ApiCallBack<QiNiuToken> callBack) {
        // Same subscribe pattern as getYcArea; the token is wrapped in ResponseBean<QiNiuToken>
        // until ApiCallBack unwraps it.
        ApiUtils.getApi()
                .getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<QiNiuToken>>() {
                    @Override
                    public void accept(ResponseBean<QiNiuToken> qiNiuTokenResponseBean) throws Exception {
                        callBack.onResponse(qiNiuTokenResponseBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.onFailure(e);
                    }
                });
    }

}
