/*
 * Builds one shared Retrofit implementation of MyApi.Api on the first call and returns that same
 * instance on every later call. Its OkHttp client waits up to 15 seconds to connect and 15 seconds
 * to read. It adds the saved login token to each outgoing request as the token header.
 */
package com.quarador.cloudcuisine.network;

import com.quarador.cloudcuisine.base.SPFixed;
import com.quarador.cloudcuisine.util.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiUtils {

    private static MyApi.Api api;

    public static MyApi.Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        // The token is read from storage as each request is sent, not when the
                        // client is built. A token saved after the first call therefore still
                        // reaches requests made through this cached instance.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // 每个请求都带上登录时保存的token
                            return chain.proceed(chain.request().newBuilder()
                                    .header("token", String.valueOf(SPUtils.get(SPFixed.loginToken, "")))
                                    .build());
                        }
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(MyApi.BASE_URL)
                    .client(client)
                    .addConverterFactory(MyConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MyApi.Api.class);
        }
        return api;
    }
}
