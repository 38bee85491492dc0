/*
 * Login request body with a username and password, settable only and with no getters.
 */
package com.quarador.cloudcuisine.ui.login.bean;

/**
 * 登录请求
 */
public class UserBean {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
