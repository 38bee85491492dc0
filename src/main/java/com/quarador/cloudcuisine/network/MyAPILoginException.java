/*
 * Unchecked exception pairing an integer error code with a message, visible within this package.
 */
package com.quarador.cloudcuisine.network;

class MyAPILoginException extends RuntimeException {
    int errorCode;

    //服务器返回的自定义错误
    MyAPILoginException(int errorCode, String msg) {
        super(msg);
        this.errorCode=errorCode;
    }
}
