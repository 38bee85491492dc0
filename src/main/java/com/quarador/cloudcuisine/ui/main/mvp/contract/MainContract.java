/*
 * Declares the three-way contract for the main screen: the presenter asks for cart count, a
 * default value by key and the latest version, the model fetches each through a callback, and the
 * view gets one success and one failure method per request.
 */
package com.quarador.cloudcuisine.ui.main.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.my.bean.VersonBean;

public interface MainContract {
    interface View {
        /**
         * 获取购物车数量
         */
        void getCartNumSuccess(Integer cartNum);

        void getCartNumFail(String message);

        /**
         * 获取默认值
         */
        void getDefaultValueSuccess(String value);

        void getDefaultValueFail(String message);


        /**
         * 获取最新版本
         */
        void getVersionSuccess(VersonBean versonBean);

        void getVersionFail(String message);
    }

    /**
     * Each method returns nothing and hands its result to the callback later, so callers must not
     * expect data on return.
     */
    interface Model {

        void getCartNum(final ApiCallBack<Integer> callBack);

        void getDefaultValue(String key, final ApiCallBack<String> callBack);

        void getVersion(final ApiCallBack<VersonBean> callBack);
    }

    interface Presenter {
        void getCartNum();

        void getDefaultValue(String key);

        void getVersion();
    }
}
