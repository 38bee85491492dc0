/*
 * Loads the data for the personal page: the user's profile and a list of banners. Both methods
 * start an API call with no arguments and run it on the RxJava IO scheduler. They then switch to
 * the Android main thread and pass either the ResponseBean or the Throwable to the ApiCallBack
 * given by the caller. The two calls share no state and may be issued in any order.
 */
package com.quarador.cloudcuisine.ui.my.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.my.bean.BannerBean;
import com.quarador.cloudcuisine.ui.my.bean.UserInfoBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.MyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyModel implements MyContract.Model {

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
    public void getycBanner(final ApiCallBack<List<BannerBean>> callBack) {
        ApiUtils.getApi().getycBanner(
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<BannerBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<BannerBean>> bean) throws Exception {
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
