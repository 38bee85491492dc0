/*
 * Collects the data for placing an order: address id, comment, total fee, delivery day and time
 * slot are set through setters. Callers add one SkuBean per ordered line to the list returned by
 * getSku.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 下单请求
 */
public class ShopOrderbean {
    private String addrId;
    private String comment;
    /**
     * The fee is a BigDecimal, so the total carries no binary floating-point rounding.
     */
    private BigDecimal orderFee;
    private String day;
    private String timeSlot;
    /**
     * Created eagerly, so getSku never returns null and callers can append to it directly. The
     * getter returns this live list, not a copy.
     */
    private List<SkuBean> sku = new ArrayList<>();

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    /**
     * One ordered line, filled field by field through setters. Its id holds the cart line id, as
     * the field comment states.
     */
    public static class SkuBean {
        /** 购物车id */
        private String id;
        private String skuId;
        private String skuName;
        private String goodsId;
        private String goodsName;
        /**
         * The unit price is a BigDecimal, matching orderFee.
         */
        private BigDecimal price;
        /**
         * Quantity of this line, starting at 0 until setNum is called.
         */
        private int num;

        public void setId(String id) {
            this.id = id;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
