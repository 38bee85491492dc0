/*
 * Login response in which the token and verification state sit one level down inside result, so
 * callers read getResult() first.
 */
package com.quarador.cloudcuisine.ui.login.bean;

/**
 * 登录返回
 */
public class LoginBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String token;
        /** -1 未认证，0 认证中，1 审核通过，2 认证失败 */
        private int auth;

        public String getToken() {
            return token;
        }

        public int getAuth() {
            return auth;
        }
    }
}
