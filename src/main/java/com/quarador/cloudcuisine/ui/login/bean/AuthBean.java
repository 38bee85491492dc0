/*
 * Collects the fields of a merchant verification request through setters only: shop image, name
 * and address, coordinates, contact person, area name and city area.
 */
package com.quarador.cloudcuisine.ui.login.bean;

/**
 * 商家认证请求
 */
public class AuthBean {
    private String shopImg;
    private String shopName;
    private String shopAddr;
    /**
     * Longitude and latitude are held as strings, the same form as the lat and lgt extras that
     * GodMapActivity returns.
     */
    private String lon;
    private String lat;
    private String linkPeople;
    private String areaName;
    private String cityArea;

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLinkPeople(String linkPeople) {
        this.linkPeople = linkPeople;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }
}
