/*
 * Loads the top-level category list from the API on the RxJava IO scheduler and hands the reply to
 * the callback on the Android main thread, with a response going to onResponse and any error going
 * to onFailure.
 */
package com.quarador.cloudcuisine.ui.sortr.mvp.model;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.network.ApiUtils;
import com.quarador.cloudcuisine.network.ResponseBean;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.mvp.contract.SortrContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SortrModel implements SortrContract.Model {
    @Override
    public void getFirstClassCategory(final ApiCallBack<List<ClassCategoryBean>> callBack) {
        // The call takes no arguments, so every request asks for the same first-level list.
        ApiUtils.getApi().getFirstClassCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<List<ClassCategoryBean>>>() {
                    @Override
                    public void accept(ResponseBean<List<ClassCategoryBean>> listResponseBean) throws Exception {
                        callBack.onResponse(listResponseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
