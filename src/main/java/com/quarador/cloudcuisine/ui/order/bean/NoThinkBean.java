/*
 * Refund request body whose JSON form is what doOrderNoThank in OrderDetailContract.Model expects;
 * its fields are set only and read only when serialised.
 */
package com.quarador.cloudcuisine.ui.order.bean;

/**
 * 申请退款（不想要了）请求，refundReason：1想想又不想要了2商家迟迟不发货3买多了想重买4买错了想重买
 */
public class NoThinkBean {
    private String comment;
    private String orderId;
    private String refundReason;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}
