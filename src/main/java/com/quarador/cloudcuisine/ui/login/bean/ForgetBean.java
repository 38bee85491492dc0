/*
 * Password reset request holding the code, phone, password and a separate confirmation, all set
 * through setters, with no getters.
 */
package com.quarador.cloudcuisine.ui.login.bean;

/**
 * 找回密码请求
 */
public class ForgetBean {
    private String code;
    private String phone;
    private String pwd;
    private String confirmPwd;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
