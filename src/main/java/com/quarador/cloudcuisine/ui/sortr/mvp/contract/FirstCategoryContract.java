/*
 * Declares the calls for the sub-category and goods screen in three nested interfaces. Model
 * methods return nothing and report through an ApiCallBack, so every result arrives later.
 * Presenter methods take the same arguments without the callback, and View has a success and a
 * fail method for each of the four presenter calls.
 */
package com.quarador.cloudcuisine.ui.sortr.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

/**
 * Contract for the category screen below the first level: the model fetches, the presenter
 * forwards, the view receives one success or fail call per request (for goods, per latest request).
 */
public interface FirstCategoryContract {
    interface Model {
        void getChildCategory(String id, ApiCallBack<List<ClassCategoryBean>> apiCallBack);

        /**
         * Takes a category id like getChildCategory but reports to the separate three-level
         * success and fail methods of the view.
         */
        void getThreeChildCategory(String cateId, ApiCallBack<List<ClassCategoryBean>> apiCallBack);

        /**
         * Three category codes, two special filters and a page index; the model adds a fixed page
         * size before calling the API.
         */
        void getGoodsList(String codeThree,
                          String codeTwo,
                          String codeOne,
                          String specialOne,
                          String specialTwo,
                          int pageIndex,
                          ApiCallBack<GoodsListBean> apiCallBack);

        /**
         * The callback is raw, so no typed body is expected from a cart update.
         */
        void updateCart(String skuId,
                        String goodsNumber,
                        ApiCallBack apiCallBack);
    }


    interface Presenter {
        void getChildCategory(String id);

        void getThreeChildCategory(String cateId);

        void getGoodsList(String codeThree,
                          String codeTwo,
                          String codeOne,
                          String specialOne,
                          String specialTwo,
                          int pageIndex);

        void updateCart(String skuId,
                        String goodsNumber);
    }

    interface View {
        void getChildCategorySuccess(List<ClassCategoryBean> list);

        void getChildCategoryFail(String msg);

        void getThreeChildCategorySuccess(List<ClassCategoryBean> list);

        void getThreeChildCategoryFail(String msg);

        void getGoodsListSuccess(GoodsListBean goodsListBean);

        void getGoodsListFail(String msg);

        void updateCartSuccess(String msg);

        void updateCartFail(String msg);
    }
}
