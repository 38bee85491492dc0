/*
 * Holds one delivery address: shop name, address text, receiver and mobile, plus an id and the
 * default flag. It offers only getters, so none of its values change once it is filled.
 */
package com.quarador.cloudcuisine.ui.home.chooseaddress.bean;

/**
 * 收货地址，defaultState为"0"时是默认地址
 */
public class AddressBean {
    private String id;
    private String shopName;
    private String addr;
    private String receiver;
    private String mobile;
    private String defaultState;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddr() {
        return addr;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDefaultState() {
        return defaultState;
    }
}
