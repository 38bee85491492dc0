/*
 * A mutable name and value pair, filled through its setters to form one labelled row of a goods
 * description.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.bean;

/**
 * 商品描述的一行（名称：值），只在本地使用
 */
public class GoodsDescribeBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
