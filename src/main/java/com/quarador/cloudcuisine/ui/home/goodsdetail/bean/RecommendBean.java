/*
 * Holds one recommended goods item: id, name, image and its SKUs.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.bean;

import java.util.List;

/**
 * 推荐商品 / 大家都在买
 */
public class RecommendBean {
    private String id;
    private String name;
    private String img;
    private List<YcGoodsSkuListBean> ycGoodsSkuList;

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

    /**
     * Same shape as the similar-goods SKU in GoodDetailsBean: id, single price, unit label and
     * cart count.
     */
    public static class YcGoodsSkuListBean {
        private String id;
        private String saleOnePrice;
        private String unitDictLabel;
        /**
         * The only mutable field, so a list item's cart count can change in place without
         * replacing the item.
         */
        private int cartNum;

        public String getId() {
            return id;
        }

        public String getSaleOnePrice() {
            return saleOnePrice;
        }

        public String getUnitDictLabel() {
            return unitDictLabel;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
