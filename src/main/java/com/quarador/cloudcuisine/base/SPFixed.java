/*
 * Constant keys for values saved through SPUtils, such as isLogin, which ApiCallBack sets to false
 * on 401 or 402. Changing a key string orphans values stored under the old one.
 */
package com.quarador.cloudcuisine.base;

public class SPFixed {

    public static final String KFDH = "KFDH";
    /**登录信息*/
    public static final String LoginName = "loginname";
    public static final String LoginPwd = "loginpwd";

    /**token*/
    public static final String loginToken = "login_token";
    /**版本信息*/
    public static final String isUpdate = "is_pudate";
    /**首页展示主题*/
    public static final String MainPage = "main_page";

    /**是否登录*/
    public static final String isLogin = "is_login";
    /**是否认证*/
    public static final String isAuth = "is_auth";

    /**
     * A default phone number, not a key.
     */
    public static final String CustomerPhoneDefault = "01234567890";

}
