/*
 * Renders each SKU of a goods detail as an item_goods_specifications row with its name and a
 * "￥price/unit" label. The row whose bean reports isCheck() true gets a filled background and
 * white text. Selection lives only in the beans, so a highlight changes only after the flag is
 * changed and that row is rebound.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;

import java.util.List;

public class GoodsSpecificationsAdapter extends BaseQuickAdapter<GoodDetailsBean.DetailsBean.YcGoodsSkuListBean, BaseViewHolder> {

    public GoodsSpecificationsAdapter(List<GoodDetailsBean.DetailsBean.YcGoodsSkuListBean> list) {
        super(R.layout.item_goods_specifications, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.DetailsBean.YcGoodsSkuListBean item) {

        helper.setText(R.id.tv_number, item.getSkuName());
        // Built by string concatenation: saleOnePrice 12.5 with unitDictLabel "kg" gives
        // "￥12.5/kg", and a null part prints as "null".
        helper.setText(R.id.tv_price, "￥"+item.getSaleOnePrice() + "/"+ item.getUnitDictLabel());

        // Both branches set the background and both text colours because a recycled holder keeps
        // the previous row's styling.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.ll, R.drawable.box_solid_49a9f1_8dp);
            helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.ll, R.drawable.box_solid_f8f8f8_8dp);
            helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.color666666));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color666666));
        }
    }
}
