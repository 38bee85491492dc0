/*
 * Posts a password update and reports the outcome through an ApiCallBack. The request is
 * subscribed on the RxJava IO scheduler and observed on the Android main thread, so onResponse or
 * onFailure runs where views may be touched.
 */
package com.quarador.cloudcuisine.ui.my.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.ChangePwdContract;
import com.quarador.cloudcuisine.util.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdModel implements ChangePwdContract.Model {

    @Override
    public void updatePwd(String params, final ApiCallBack<String> callBack) {
        // params goes through Common.getRequestBody before the call, so the caller supplies the
        // whole body as one string.
        ApiUtils.getApi().updatePwd(Common.getRequestBody(params)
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
