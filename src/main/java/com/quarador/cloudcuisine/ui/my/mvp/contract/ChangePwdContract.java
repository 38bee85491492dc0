/*
 * Declares the MVP pieces for one request, updatePwd: the Presenter starts it, the Model runs it
 * with a String ApiCallBack, and the View receives either a failure message or a success string.
 */
package com.quarador.cloudcuisine.ui.my.mvp.contract;

import com.quarador.cloudcuisine.network.ApiCallBack;

public interface ChangePwdContract {
    interface View{

        void updatePwdFail(String msg);

        void updatePwdSuccess(String beanStr);
    }

    interface Model{

        void updatePwd(String params, ApiCallBack<String> callBack);
    }

    interface Presenter{
        void updatePwd(String params);
    }
}
