/*
 * Holds the after-sale detail response: the request's state and fee, the order's address, its
 * goods lines and the after-sale record itself. Every class here has only private fields and
 * getters, so instances can be filled only reflectively, as a JSON parser does, and are read-only
 * to the app. Amounts and codes are strings and must be parsed or compared as text; only the line
 * quantity is an int, which stays 0 when the field is absent.
 */
package com.quarador.cloudcuisine.ui.my.bean;

import java.util.List;

/**
 * 售后详情
 */
public class AfterDetailBean {
    /** 0退款，1售后 */
    private String state;
    private String orderStatus;
    private String fee;
    /**
     * Null when the response omits it, so check before reading shop or receiver.
     */
    private YcOrderAddrBean ycOrderAddr;
    /**
     * Null rather than empty if the response has no list.
     */
    private List<DetailListBean> detailList;
    /**
     * The request record itself: its number, type, handling state and refund details.
     */
    private YcOrderAfterBean ycOrderAfter;

    public String getState() {
        return state;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getFee() {
        return fee;
    }

    public YcOrderAddrBean getYcOrderAddr() {
        return ycOrderAddr;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public YcOrderAfterBean getYcOrderAfter() {
        return ycOrderAfter;
    }

    /**
     * Same four fields as OrderDetailBean.AddrBean, but a separate type, so one cannot be passed
     * where the other is expected.
     */
    public static class YcOrderAddrBean {
        private String shopName;
        private String addr;
        private String receiver;
        private String mobile;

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
    }

    /**
     * applyType, handleState, afterStatus and refundStatus share their names with
     * AfterListBean.RecordsBean, whose comments give the codes used in the list.
     */
    public static class YcOrderAfterBean {
        private String orderId;
        private String afterStatus;
        private String handleDate;
        private String handleState;
        private String refundFee;
        private String questionComment;
        private String applyNo;
        private String applyDate;
        private String applyType;
        private String applyComment;
        private String refundStatus;
        /** 1想想又不想要了2商家迟迟不发货3买多了想重买4买错了想重买 */
        private String refundReason;
        private String comment;

        public String getOrderId() {
            return orderId;
        }

        public String getAfterStatus() {
            return afterStatus;
        }

        public String getHandleDate() {
            return handleDate;
        }

        public String getHandleState() {
            return handleState;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public String getQuestionComment() {
            return questionComment;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getApplyComment() {
            return applyComment;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getComment() {
            return comment;
        }
    }

    /**
     * One goods line; onePrice, price and marketPrice are separate strings, and nothing here
     * derives one from another.
     */
    public static class DetailListBean {
        private String goodsId;
        private String img;
        private String goodsName;
        private String onePrice;
        private String numUnit;
        /**
         * Primitive int, so a missing number reads as 0, not null.
         */
        private int number;
        private String price;
        private String marketPrice;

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

        public String getNumUnit() {
            return numUnit;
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
