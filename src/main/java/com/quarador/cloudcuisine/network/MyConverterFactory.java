/*
 * Retrofit converter factory that checks each response's JSON envelope before Gson decodes it.
 * Every response type gets a QlResponseConverter, whose convert reads the body once and throws
 * MyAPIException for code 400 or a malformed envelope. Otherwise it builds the declared type from
 * the whole JSON; ApiCallBack.onFailure later shows the exception's message.
 */
package com.quarador.cloudcuisine.network;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyConverterFactory extends Converter.Factory {

    //自定义返回结果的状态码
    private static final int STATE_SUCCESS = 1;
    /**
     * The only code treated as an error here; all others, 401 and 402 included, reach Gson and
     * then ApiCallBack.onResponse.
     */
    private static final int STATE_FAILED = 400;
    private static final int STATE_FAILED2 = 2;

   public static MyConverterFactory create() { return new MyConverterFactory(); }

    private Gson mGson = new Gson();

   /**
    * Never returns null, so this factory claims every response type Retrofit asks it about.
    */
   @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        //处理响应Response
        return new QlResponseConverter<>(type);
    }

    //Response转换类
    private class QlResponseConverter<T> implements Converter<ResponseBody,T> {
        private Type mType;
        QlResponseConverter(Type type) {
            this.mType=type;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            //解析数据
            return parser2(responseBody);
        }
    //解析数据
        private T parser(ResponseBody responseBody)
                throws IOException {
            try {
                String response = responseBody.string();
                if (mType==String.class) {
                    return (T) response;
                }
                JSONObject object = new JSONObject(response);
                int status = object.getInt("status");//获取返回码
                //根据返回结果的状态码作不同的处理
                if (status == STATE_FAILED) {
                    String msg = object.getString("message");
                    throw new MyAPIException(status,msg);
                }
                String realData = object.getString("result");//数据结果字段
                //将json字符串转化为实体对象
                return mGson.fromJson(realData, mType);
            } catch (JSONException e) {
                throw new MyAPIException(0,"数据解析异常");
            } finally {
                responseBody.close();
            }
        }
        //解析数据
        private T parser2(ResponseBody responseBody)
                throws IOException {
            // A body can be read only once, so the text is kept for the checks, the parse and the
            // error message.
            String response = responseBody.string();
            try {
                JSONObject object = new JSONObject(response);
                // A missing or non-integer code, a missing result, or a code-400 body without
                // message raises JSONException and ends as MyAPIException(0, raw body).
                int status = object.getInt("code");//获取返回码
                //根据返回结果的状态码作不同的处理
                if (status == STATE_FAILED) {
                    String msg = object.getString("message");
                    // {code:400, message:x} throws MyAPIException(400, x); being unchecked, it
                    // passes the JSONException handler.
                    throw new MyAPIException(status,msg);

                }
                String realData = object.getString("result");//数据结果字段
                // A String target gets only the result field. Any other type is decoded from the
                // entire response, not from result.
                if (mType==String.class) {
                    return (T) realData;
                }

                //将json字符串转化为实体对象
                return mGson.fromJson(response, mType);
            } catch (JSONException e) {
                Log.e("ycpc: ","--------数据解析异常");
                //数据解析异常
                throw new MyAPIException(0,response);
            } finally {
                responseBody.close();
            }
        }
    }
}
