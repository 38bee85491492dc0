/*
 * Holds phone, code and password for a registration request through setters only; no method in
 * this class reads the values back.
 */
package com.quarador.cloudcuisine.ui.login.bean;

/**
 * 注册请求
 */
public class RegisterBean {
    private String phone;
    private String code;
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
