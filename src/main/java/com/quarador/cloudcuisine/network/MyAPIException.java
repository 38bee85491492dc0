/*
 * Unchecked error carrying a code; MyConverterFactory throws it with 400 or 0.
 */
package com.quarador.cloudcuisine.network;

class MyAPIException extends RuntimeException {
    public int errorCode;

    //服务器返回的自定义错误
    MyAPIException(int errorCode, String msg) {
        super(msg);
        this.errorCode=errorCode;
    }
}
