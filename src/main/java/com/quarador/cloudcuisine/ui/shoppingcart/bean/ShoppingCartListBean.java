/*
 * Holds one shopping-cart line. Only the quantity and the selected flag can change after the
 * object is filled; every other field has a getter only.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 购物车条目，check为本地选中状态（随Intent传到确认订单页）
 */
public class ShoppingCartListBean implements Serializable {
    private String id;
    private String skuId;
    private String goodsId;
    private String goodsName;
    private String skuName;
    private String img;
    /**
     * Price is kept twice: as a BigDecimal here and as the separate string onePrice below. The two
     * are independent fields, and neither is derived from the other.
     */
    private BigDecimal price;
    private String onePrice;
    /**
     * The quantity is the one data field with a setter, so quantity edits change the object in
     * place.
     */
    private int num;
    /**
     * Defaults to false. Being an ordinary field, it is serialized with the object and travels
     * with it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImg() {
        return img;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getOnePrice() {
        return onePrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
