/*
 * Defines the three roles of the home screen. The Presenter takes each request from the screen and
 * hands it to the Model together with an ApiCallBack. The Model's asynchronous result then comes
 * back to the View as the matching Success or Fail call. Every fetch has its own Success/Fail
 * pair, and failures carry only a message string.
 */
package com.quarador.cloudcuisine.ui.home.home.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.ui.sortr.bean.ClassCategoryBean;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public interface HomeContract {

    interface View{
        void getYcIconSuccess(List<YCIconBean> mData);
        void getYcIconFail(String message);

        void getFirstClassCategorySuccess(List<ClassCategoryBean> mData);
        void getFirstClassCategoryFail(String message);

        void getchildThreeSuccess(List<ClassCategoryBean> mData);
        void getchildThreeFail(String message);

        void getGoodsListSuccess(GoodsListBean mData);
        void getGoodsListFail(String message);


        void updateCartSuccess(String message);
        void updateCartFail(String message);

    }

    interface Presenter {
        void getYcIcon();
        void getFirstClassCategory();
        void getchildThree(String id);
        /**
         * The six values go through to Model.getGoodsList unchanged; only current is an int, and
         * every filter travels as a String.
         */
        void getGoodsList(String codeThree,String codeTwo,String codeOne, String specialOne,String specialTwo, int current);
        void updateCart(String id, String skuNum);
    }

    interface Model {
        void getYcIcon(ApiCallBack<List<YCIconBean>> callBack);
        void getFirstClassCategory(ApiCallBack<List<ClassCategoryBean>> callBack);
        void getchildThree(String id, ApiCallBack<List<ClassCategoryBean>> callBack);
        void getGoodsList(String codeThree,String codeTwo,String codeOne, String specialOne,String specialTwo, int current, ApiCallBack<GoodsListBean> callBack);
        /**
         * Takes a raw ApiCallBack because a cart update carries no typed result.
         */
        void updateCart(String id, String skuNum, ApiCallBack callBack);

    }
}
