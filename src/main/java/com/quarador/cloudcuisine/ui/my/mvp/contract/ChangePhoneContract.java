/*
 * Declares the MVP pieces for changing the account phone. The Presenter starts updateAccount and
 * getSys, the Model runs each one with a String ApiCallBack, and the View gets either a Fail
 * message or a Success string for each request.
 */
package com.quarador.cloudcuisine.ui.my.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;

public interface ChangePhoneContract {
    interface View{

        void updateAccountFail(String msg);

        void updateAccountSuccess(String beanStr);

        void getSysFail(String msg);

        void getSysSuccess(String beanStr);
    }

    interface Model{

        void updateAccount(String params, ApiCallBack<String> callBack);
        void getSys(String phone, String type, ApiCallBack<String> callBack);
    }

    interface Presenter{
        void updateAccount(String params);

        void getSys(String phone,String type);
    }
}
