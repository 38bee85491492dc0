/*
 * Turns a decoded ResponseBean or a request error into one call of onSuccess or onFailure with a
 * readable message. Code 401 or 402, in the body or as HTTP status, instead sets isLogin to false
 * and restarts the task at LoginActivity unless it is already in front. In that case neither
 * callback runs.
 */
package com.quarador.cloudcuisine.network;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.MyApplication;
import com.quarador.cloudcuisine.base.SPFixed;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ApiCallBack<T> {


    public void onResponse(ResponseBean<T> result) {
        // Null means decoding produced nothing. Code 200 succeeds even without data, passing null
        // to onSuccess.
        if (result == null) {
            //数据解析错误，返回结果为空
            onFailure("系统错误");
        } else if (result.getCode() == 200) {
            if (null != result.getData()) {
                onSuccess(result.getData(), result.getMsg());
            } else {
                onSuccess(null,result.getMsg());
            }

        } else if (result.getCode()==402 || result.getCode() == 401) {

            // The foreground check stops repeated 401s from stacking login screens. NEW_TASK is
            // required to start an activity from the application context, and CLEAR_TASK drops the
            // back stack.
            if (!Common.isForeground(MyApplication.getContext(), LoginActivity.class.getName())) {
                SPUtils.put(SPFixed.isLogin, false);
                Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                intent.putExtra("msg","token过期,请重新登录");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MyApplication.getContext().startActivity(intent);
            }

        } else {

            // Other codes pass the server msg through.
            onFailure(result.getMsg());
        }
    }


    protected abstract void onSuccess(T t,String msg);

    protected abstract void onFailure(String msg);


    /**
     * HTTP statuses other than 401 and 402 show 服务器出错. Connection, timeout and unknown-host errors
     * get network messages, and a MyAPIException shows its own text, for example the message of a
     * code-400 body.
     */
    public void onFailure(Throwable e) {
        e.printStackTrace();
        Log.e("log","throwable"+e.getMessage()+","+e.toString());

        if (e instanceof HttpException) {
            //网络连接异常、404、500
            int code = ((HttpException) e).code();
            if (code == 500 || code == 404) {
                //给用户提示友好一点提示信息：服务器数据出错
                onFailure("服务器出错");
            } else if (code==402 || code == 401) {
                if (!Common.isForeground(MyApplication.getContext(), LoginActivity.class.getName())) {
                    SPUtils.put(SPFixed.isLogin, false);
                    Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                    intent.putExtra("msg","token过期,请重新登录");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            } else {
                onFailure("服务器出错");
            }
        } else if (e instanceof ConnectException) {

            onFailure(StringUtils.getString(R.string.network_error));
        } else if (e instanceof SocketTimeoutException) {

            onFailure("网络连接超时!");
        } else if (e instanceof MyAPIException) {

            onFailure(e.getMessage());
        } else if (e instanceof UnknownHostException) {

            onFailure("网络断开,请打开网络!");
        } else {
            // Unlisted errors show their message after a space; a null message appears as null.
            onFailure(" "+e.getMessage());
        }
    }

}
