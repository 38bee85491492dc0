/*
 * Holds an int type and a string code, both set once in the constructor and read-only afterwards.
 */
package com.quarador.cloudcuisine.util;

/**
 * type -1：切换到code对应的页签；1：购物车变化；2：首页图标选中code对应的分类
 */
public class RefreshCartNumEvent {
    private int type;
    private String code;

    public RefreshCartNumEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
