/*
 * Request body for changing the bound phone number; it has setters but no getters, so its values
 * are read only reflectively.
 */
package com.quarador.cloudcuisine.ui.my.bean;

/**
 * 更换手机号请求
 */
public class ChangePhoneBean {
    private String code;
    private String newPhone;
    private String pwd;

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
