/*
 * Holds one home-page icon category: its display name, icon value and code.
 */
package com.quarador.cloudcuisine.ui.home.home.bean;

/**
 * 首页图标分类
 */
public class YCIconBean {
    private String iconName;
    private String icon;
    private String code;

    public String getIconName() {
        return iconName;
    }

    public String getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }
}
