/*
 * Groups the MVP interfaces for this screen. Each of the Presenter's three requests (area list,
 * doycShopAuth submission, QiNiu token) maps to one Model call. Each Model result comes back to
 * the View through a matching success or fail method.
 */
package com.quarador.cloudcuisine.ui.login.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;
import com.quarador.cloudcuisine.ui.login.bean.QiNiuToken;
import com.quarador.cloudcuisine.ui.login.bean.YcAreaBean;

import java.util.List;

public interface AuthenticationContract {

    interface Model {

        void getYcArea(ApiCallBack<List<YcAreaBean>> callBack);

        /**
         * Takes the request as a ready JSON string and uses a raw ApiCallBack, so the response
         * data type is left open.
         */
        void doycShopAuth(String json, ApiCallBack callBack);

        void getQiNiuToken(ApiCallBack<QiNiuToken> callBack);
    }

    interface View {

        void getYcAreaSuccess(List<YcAreaBean> areaList);

        void getYcAreaFail(String msg);

        /**
         * The presenter passes an empty string here, not the server's message.
         */
        void doycShopAuthSuccess(String msg);

        void doycShopAuthFail(String msg);

        void getQiNiuTokenSuccess(QiNiuToken qiNiuToken);

        void getQiNiuTokenFail(String msg);


    }

    interface Presenter {

        void getYcArea();

        void doycShopAuth(String json);

        void getQiNiuToken();
    }

}
