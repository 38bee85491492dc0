/*
 * Holds one page of the order list, each record a summary with status codes, creation time,
 * amount, goods count and image addresses.
 */
package com.quarador.cloudcuisine.ui.order.bean;

import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        /** 0待支付1待发货2商家已接单3待收货4已收货5售后处理中9已取消 */
        private String orderStatus;
        /** 0无售后1售后中2售后完成 */
        private String afterStatus;
        /** yyyy-MM-dd HH:mm:ss */
        private String createDate;
        private String realFee;
        private int goodsNum;
        /** 图片地址，以|分隔 */
        private String imgs;

        public String getId() {
            return id;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getAfterStatus() {
            return afterStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRealFee() {
            return realFee;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getImgs() {
            return imgs;
        }
    }
}
