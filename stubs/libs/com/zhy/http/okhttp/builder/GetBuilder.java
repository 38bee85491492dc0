/*
 * Stand-in for okhttputils' GET builder (not served here): url and query parameters only.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder {
    private HttpUrl.Builder url;

    public GetBuilder url(String url) {
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url.build()).get().build());
    }
}
