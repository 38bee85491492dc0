/*
 * Holds one page of after-sale records, each with its request number, status codes, refund amount
 * and the goods lines it covers. Status fields are numeric codes kept as strings, so tests such as
 * "0".equals(state) pick the refund or after-sale branch.
 */
package com.quarador.cloudcuisine.ui.my.bean;

import java.util.List;

/**
 * 售后记录列表
 */
public class AfterListBean {
    /**
     * Null when the response has no records field, which differs from an empty page.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String applyNo;
        /** 0退款，其它为售后 */
        private String state;
        private String refundFee;
        /** -1退款失败，0退款中，1退款成功 */
        private String refundStatus;
        /** 1售后中，其它为售后完成 */
        private String afterStatus;
        /** 1申请退款2申请退货退款3申请商品补发4其他售后 */
        private String applyType;
        /** 0未处理1退款2退货退款3供应商补发4已处理5不同意 */
        private String handleState;
        /**
         * Same shape as AfterDetailBean.DetailListBean, except that the name field is skuName and
         * there is no goodsId.
         */
        private List<YcOrderDetailsBean> ycOrderDetails;

        public String getApplyNo() {
            return applyNo;
        }

        public String getState() {
            return state;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getAfterStatus() {
            return afterStatus;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getHandleState() {
            return handleState;
        }

        public List<YcOrderDetailsBean> getYcOrderDetails() {
            return ycOrderDetails;
        }

        public static class YcOrderDetailsBean {
            private String img;
            private String skuName;
            private String onePrice;
            private String numUnit;
            /**
             * Int quantity, 0 when absent.
             */
            private int number;
            private String price;
            private String marketPrice;

            public String getImg() {
                return img;
            }

            public String getSkuName() {
                return skuName;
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
}
