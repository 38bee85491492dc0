/*
 * Fetches the top-level category list through a SortrModel and forwards the list to the view, or
 * the error message on failure.
 */
package com.quarador.cloudcuisine.ui.sortr.mvp.presenter;

import com.quarador.cloudcuisine.base.BasePresenter;
import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.mvp.contract.SortrContract;
import com.quarador.cloudcuisine.ui.sortr.mvp.model.SortrModel;

import java.util.List;

public class SortrPresenter extends BasePresenter<SortrContract.View> implements SortrContract.Presenter {
    private SortrModel mModel = new SortrModel();


    public SortrPresenter(SortrContract.View view) {
        super(view);
    }


    @Override
    public void getFirstClassCategory() {
        mModel.getFirstClassCategory(new ApiCallBack<List<ClassCategoryBean>>() {
            @Override
            protected void onSuccess(List<ClassCategoryBean> data, String msg) {
                // A null getView() drops the reply silently, so the view gets neither call.
                // Repeated requests each report separately, in the order their replies arrive.
                if (getView() != null) {
                    getView().getFirstClassCategorySuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().getFirstClassCategoryFail(msg);
                }
            }
        });
    }
}
