/*
 * Holds one page of goods. Each record carries an id, a name, an image string and its list of
 * SKUs, plus a settable show flag. Each SKU keeps its prices as strings and two separate settable
 * counters, cartNum and num.
 */
package com.quarador.cloudcuisine.ui.sortr.bean;

import java.util.List;

/**
 * 商品分页列表
 */
public class GoodsListBean {
    /**
     * Returned as stored; it is null when never filled, so callers iterating it have to check
     * first.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One goods item. Of its fields only show has a setter; the others are read-only through
     * getters.
     */
    public static class RecordsBean {
        private String id;
        private String name;
        /** 图片地址，以|分隔 */
        private String img;
        /**
         * Holds the item's SKUs; the getter returns the stored list itself.
         */
        private List<YcGoodsSkuListBean> ycGoodsSkuList;
        /** 本地：是否展开其它规格 */
        private boolean show;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public List<YcGoodsSkuListBean> getYcGoodsSkuList() {
            return ycGoodsSkuList;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * One SKU of a goods item. Its prices are strings, so any arithmetic on them needs parsing
         * first.
         */
        public static class YcGoodsSkuListBean {
            private String id;
            private String skuName;
            /**
             * salePrice, saleOnePrice and marketPrice are all plain strings with getters only.
             */
            private String salePrice;
            private String saleOnePrice;
            private String unitDictLabel;
            private String marketPrice;
            /** 购物车中的数量 */
            private int cartNum;
            private int num;

            public String getId() {
                return id;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getSaleOnePrice() {
                return saleOnePrice;
            }

            public String getUnitDictLabel() {
                return unitDictLabel;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
