/*
 * Contract for loading the top-level category list: the model reports through an ApiCallBack, and
 * the view gets one success or one fail call per request.
 */
package com.quarador.cloudcuisine.ui.sortr.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;

import java.util.List;

public interface SortrContract {
    interface Model {
        void getFirstClassCategory(ApiCallBack<List<ClassCategoryBean>> apiCallBack);
    }


    interface Presenter {
        void getFirstClassCategory();
    }

    interface View {
        void getFirstClassCategorySuccess(List<ClassCategoryBean> list);

        void getFirstClassCategoryFail(String msg);
    }
}
