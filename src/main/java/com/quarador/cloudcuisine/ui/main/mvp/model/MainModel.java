/*
 * Fetches cart count, a keyed default value and version data from the shared API client. Each
 * method runs the request on an RxJava IO thread and moves the result to the Android main thread.
 * It then passes either the raw response wrapper or the error to the caller's ApiCallBack. No
 * state is kept between calls, so one instance can serve repeated requests.
 */
package com.quarador.cloudcuisine.ui.main.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.main.mvp.contract.MainContract;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainModel implements MainContract.Model {

    @Override
    public void getCartNum(final ApiCallBack<Integer> callBack) {
        // subscribeOn(Schedulers.io()) keeps the network call off the UI thread.
        // observeOn(mainThread()) makes both consumers below run on the main thread, so callback
        // code may touch views directly.
        ApiUtils.getApi().getCartNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<Integer>>() {
                    @Override
                    public void accept(ResponseBean<Integer> responseBean) throws Exception {
                        // The whole ResponseBean is forwarded untouched; deciding whether it
                        // counts as success is left to ApiCallBack.onResponse.
                        callBack.onResponse(responseBean);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request, transport or parsing errors arrive here as a Throwable and go
                        // to the callback's onFailure(Throwable) overload.
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getDefaultValue(String key, final ApiCallBack<String> callBack) {
        // The key is forwarded unchanged to the API call. Threading and delivery match getCartNum.
        ApiUtils.getApi().getDefaultValue(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<String>>() {
                               @Override
                               public void accept(ResponseBean<String> responseBean) throws Exception {
                                   callBack.onResponse(responseBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void getVersion(final ApiCallBack<VersonBean> callBack) {
        // Same pattern again with the response typed as VersonBean.
        ApiUtils.getApi().getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<VersonBean>>() {
                               @Override
                               public void accept(ResponseBean<VersonBean> responseBean) throws Exception {
                                   callBack.onResponse(responseBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onFailure(throwable);
                            }
                        });
    }
}
