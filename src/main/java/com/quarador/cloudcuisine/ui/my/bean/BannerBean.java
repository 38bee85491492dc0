/*
 * Carries one carousel item, of which only the image address is read.
 */
package com.quarador.cloudcuisine.ui.my.bean;

/**
 * 轮播图
 */
public class BannerBean {
    private String img;

    public String getImg() {
        return img;
    }
}
