/*
 * After-sale request body, serialised into the json that OrderDetailContract.Model.doOrderApply
 * takes. Fields have no getters, so only a reflective serialiser reads them.
 */
package com.quarador.cloudcuisine.ui.order.bean;

/**
 * 申请售后请求，applyType：1申请退款2申请退货退款3申请商品补发4其他售后；detailId为空时是整单
 */
public class ApplyBean {
    private String comment;
    private String orderId;
    private String applyType;
    private String detailId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
