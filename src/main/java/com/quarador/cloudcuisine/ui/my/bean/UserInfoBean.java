/*
 * Read-only profile of the shop account: verification status plus shop name, address, contact
 * person and phone.
 */
package com.quarador.cloudcuisine.ui.my.bean;

/**
 * 个人信息，authStatus：-1未认证，0认证中，1审核通过，2认证失败
 */
public class UserInfoBean {
    /**
     * Kept as text, so compare with "-1", "0", "1" or "2" as strings.
     */
    private String authStatus;
    private String shopName;
    private String shopAddr;
    private String linkPeople;
    private String linkMobile;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public String getLinkPeople() {
        return linkPeople;
    }

    public String getLinkMobile() {
        return linkMobile;
    }
}
