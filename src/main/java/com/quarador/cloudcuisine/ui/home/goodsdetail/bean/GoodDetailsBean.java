/*
 * Holds the goods detail response in three parts. The first is the main product with its SKU list,
 * and the second repeats place, content, storage condition and expiration. The third is a list of
 * similar goods, each with its own SKUs. Only the SKU classes have setters: cartNum, plus check on
 * the main SKUs. These are therefore the only values that can change after the data arrives;
 * everything else is read-only.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailsBean {
    /**
     * Stays null if the response carries no details object.
     */
    private DetailsBean details;
    private SubordinationBean subordination;
    private List<SimilarBean> similar;

    public DetailsBean getDetails() {
        return details;
    }

    public SubordinationBean getSubordination() {
        return subordination;
    }

    public List<SimilarBean> getSimilar() {
        return similar;
    }

    /**
     * Main product block; the SKU list inside it gives the purchasable variants.
     */
    public static class DetailsBean {
        private String img;
        private String remarks;
        private String name;
        private String introduce;
        private String place;
        private String content;
        private String saveCondition;
        /** 保质期（天），0不显示 */
        private int expiration;
        private String inspection;
        private String quality;
        /**
         * Each entry is one purchasable variant with its own prices, unit label, cart count and
         * selection flag.
         */
        private List<YcGoodsSkuListBean> ycGoodsSkuList;

        public String getImg() {
            return img;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getPlace() {
            return place;
        }

        public String getContent() {
            return content;
        }

        public String getSaveCondition() {
            return saveCondition;
        }

        public int getExpiration() {
            return expiration;
        }

        public String getInspection() {
            return inspection;
        }

        public String getQuality() {
            return quality;
        }

        public List<YcGoodsSkuListBean> getYcGoodsSkuList() {
            return ycGoodsSkuList;
        }

        public static class YcGoodsSkuListBean {
            private String id;
            private String skuName;
            /**
             * Prices are kept as strings, so any arithmetic on them needs parsing first.
             */
            private String salePrice;
            private String saleOnePrice;
            private String unitDictLabel;
            private String marketOnePrice;
            /**
             * Settable so a screen can change the cart quantity locally; setCartNum only changes
             * this object.
             */
            private int cartNum;
            /**
             * Selection flag for this variant; it is false until setCheck sets it.
             */
            private boolean check;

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

            public String getMarketOnePrice() {
                return marketOnePrice;
            }

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    /**
     * Carries the same four fields as DetailsBean (place, content, storage condition and
     * expiration) as a separate object in the response.
     */
    public static class SubordinationBean {
        private String place;
        private String content;
        private String saveCondition;
        private int expiration;

        public String getPlace() {
            return place;
        }

        public String getContent() {
            return content;
        }

        public String getSaveCondition() {
            return saveCondition;
        }

        public int getExpiration() {
            return expiration;
        }
    }

    /**
     * One similar item with a slimmer SKU shape: id, single price, unit label and cart count only.
     */
    public static class SimilarBean {
        private String id;
        private String name;
        private String img;
        private List<YcGoodsSkuListBeanX> ycGoodsSkuList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public List<YcGoodsSkuListBeanX> getYcGoodsSkuList() {
            return ycGoodsSkuList;
        }

        public static class YcGoodsSkuListBeanX {
            private String id;
            private String saleOnePrice;
            private String unitDictLabel;
            /**
             * Cart quantity for this similar item's SKU, settable in the same way as the main
             * SKU's count.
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
}
