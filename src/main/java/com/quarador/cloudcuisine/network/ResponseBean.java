/*
 * Wraps a response of the shape code, message, result. Gson maps message into msg and result into
 * data, whose type T each call chooses.
 */
package com.quarador.cloudcuisine.network;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回：{"code":200,"message":"...","result":...}
 */
public class ResponseBean<T> {
    private int code;
    @SerializedName("message")
    private String msg;
    @SerializedName("result")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
