/*
 * Issues the network calls for the after-sales list: reading one page of records, plus three
 * actions on a single record identified by its applyNo. Those actions cancel the record, cancel
 * its refund or delete it. Every method subscribes on the RxJava IO scheduler, observes on the
 * Android main thread and forwards the ResponseBean or Throwable to the caller's ApiCallBack. The
 * calls share no state, so each can run alone and several may be in flight at once.
 */
package com.quarador.cloudcuisine.ui.my.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.RefundContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RefundModel implements RefundContract.Model {

    @Override
    public void getAfterList(int pageNum, final ApiCallBack<AfterListBean> callBack) {
        ApiUtils.getApi().getAfterList(pageNum,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<AfterListBean>>() {
                    @Override
                    public void accept(ResponseBean<AfterListBean> bean) throws Exception {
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
    public void doCancelAfter(String applyNo, final ApiCallBack callBack) {
        ApiUtils.getApi().doCancelAfter(applyNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean bean) throws Exception {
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
    public void doCancelRefund(String applyNo, final ApiCallBack callBack) {
        ApiUtils.getApi().doCancelRefund(applyNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean bean) throws Exception {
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
    public void doDelAfter(String applyNo, final ApiCallBack callBack) {
        ApiUtils.getApi().doDelAfter(applyNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean bean) throws Exception {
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
