/*
 * Fetches one after-sales record by id and reports it through an ApiCallBack. The call runs on the
 * RxJava IO scheduler, and its result or error is delivered on the Android main thread.
 */
package com.quarador.cloudcuisine.ui.my.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.my.bean.AfterDetailBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.RefundDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RefundDetailModel implements RefundDetailContract.Model {

    @Override
    public void getRefundDetail(String id, final ApiCallBack<AfterDetailBean> callBack) {
        ApiUtils.getApi().getAfterDetail(id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<AfterDetailBean>>() {
                    @Override
                    public void accept(ResponseBean<AfterDetailBean> bean) throws Exception {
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
