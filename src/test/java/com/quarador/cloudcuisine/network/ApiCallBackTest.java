/*
 * Checks that ApiCallBack turns Retrofit HTTP errors into one user message passed to the
 * subclass's onFailure(String), with no server involved.
 */
package com.quarador.cloudcuisine.network;

import static org.junit.Assert.assertEquals;

import com.quarador.cloudcuisine.AppTestBase;

import org.junit.Test;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApiCallBackTest extends AppTestBase {

    @Test
    public void everyHttpErrorReachesTheCaller() {
        String[] shown = new String[1];
        ApiCallBack<Object> callBack = new ApiCallBack<Object>() {
            @Override
            protected void onSuccess(Object o, String msg) {
            }

            @Override
            protected void onFailure(String msg) {
                shown[0] = msg;
            }
        };
        for (int code : new int[]{400, 403, 502}) {
            // Reset each round so a code that never reaches onFailure fails instead of passing on
            // the previous round's message.
            shown[0] = null;
            // An HttpException built from an empty error body, handed straight to the exception
            // overload.
            callBack.onFailure(new HttpException(Response.error(code, ResponseBody.create(null, ""))));
            assertEquals("HTTP " + code, "服务器出错", shown[0]);
        }
    }
}
