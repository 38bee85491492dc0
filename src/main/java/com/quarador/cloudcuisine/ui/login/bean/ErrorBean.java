/*
 * Holds only a response's code and message, which is enough to judge success or failure.
 */
package com.quarador.cloudcuisine.ui.login.bean;

public class ErrorBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
