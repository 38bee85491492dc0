/*
 * Holds one order's detail response: status codes, dates, number, remarks, paid amount, delivery
 * address and goods lines. The order-level afterState and each line's afterState use different
 * code tables: at order level "0" means no after-sale, while on a line "0" means the line may
 * still apply. Everything is read-only text except the line quantity.
 */
package com.quarador.cloudcuisine.ui.order.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {
    /** 0待支付1待发货2商家已接单3待收货4已完成5售后处理中9已取消 */
    private String orderStatus;
    /** 0无售后1售后中2售后完成 */
    private String afterState;
    private String applyDate;
    /** yyyy-MM-dd HH:mm:ss */
    private String createDate;
    /**
     * Unlike createDate, these dates have no stated format.
     */
    private String payDate;
    private String receiveDate;
    private String deliveryDate;
    private String finallyDate;
    private String orderNo;
    private String remarks;
    /**
     * Paid amount as text; parse it before any arithmetic.
     */
    private String realFee;
    /**
     * Null when absent, so check before reading receiver or address.
     */
    private AddrBean addr;
    private List<DetailsBean> details;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAfterState() {
        return afterState;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getFinallyDate() {
        return finallyDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRealFee() {
        return realFee;
    }

    public AddrBean getAddr() {
        return addr;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class AddrBean {
        private String shopName;
        private String addr;
        private String mobile;
        private String receiver;

        public String getShopName() {
            return shopName;
        }

        public String getAddr() {
            return addr;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReceiver() {
            return receiver;
        }
    }

    public static class DetailsBean {
        /**
         * Line id, a separate field from goodsId.
         */
        private String id;
        /** 0可申请售后1售后处理中2售后完成 */
        private String afterState;
        private String applyNo;
        private String goodsId;
        private String img;
        private String goodsName;
        private String onePrice;
        /**
         * Lines carry both goodsName and skuName; the after-sale list names its lines by skuName.
         */
        private String skuName;
        /**
         * Int quantity, 0 when absent.
         */
        private int number;
        private String price;
        private String marketPrice;

        public String getId() {
            return id;
        }

        public String getAfterState() {
            return afterState;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getImg() {
            return img;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOnePrice() {
            return onePrice;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
    }
}
