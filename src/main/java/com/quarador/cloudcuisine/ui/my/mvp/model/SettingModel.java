/*
 * Provides the settings screen with two network reads: the current user's profile and version
 * information. Each method calls the API with no arguments, subscribes on the RxJava IO scheduler
 * and observes on the Android main thread. It then forwards the ResponseBean or Throwable to the
 * caller's ApiCallBack.
 */
package com.quarador.cloudcuisine.ui.my.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.SettingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingModel implements SettingContract.Model {

    @Override
    public void getUserInfo(final ApiCallBack<UserInfoBean> callBack) {
        ApiUtils.getApi().getUserInfo(
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<UserInfoBean>>() {
                    @Override
                    public void accept(ResponseBean<UserInfoBean> bean) throws Exception {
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
    public void getVersion(final ApiCallBack<VersonBean> callBack) {
        ApiUtils.getApi().getVersion(
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<VersonBean>>() {
                    @Override
                    public void accept(ResponseBean<VersonBean> bean) throws Exception {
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
