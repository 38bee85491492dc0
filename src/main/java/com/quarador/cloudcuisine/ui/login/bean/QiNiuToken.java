/*
 * Holds only the upload token string returned for Qiniu uploads.
 */
package com.quarador.cloudcuisine.ui.login.bean;

/**
 * 七牛上传凭证
 */
public class QiNiuToken {
    private String token;

    public String getToken() {
        return token;
    }
}
