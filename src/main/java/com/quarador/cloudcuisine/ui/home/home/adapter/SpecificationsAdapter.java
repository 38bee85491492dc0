/*
 * Binds SKU entries to the item_specifications layout that HomeGoods1XAdapter also uses. It works
 * through BaseQuickAdapter and shows the SKU's num field where that adapter shows the cart count.
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public class SpecificationsAdapter extends BaseQuickAdapter<GoodsListBean.RecordsBean.YcGoodsSkuListBean, BaseViewHolder> {

    public SpecificationsAdapter(List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> data) {
        super(R.layout.item_specifications, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean.RecordsBean.YcGoodsSkuListBean item) {
        // Both price labels append the unit label, for example "2.5/kg", and neither adds a
        // currency sign.
        helper.setText(R.id.tv_dj,item.getSaleOnePrice()+"/"+item.getUnitDictLabel());
        helper.setText(R.id.tv_price,item.getSalePrice()+"/"+item.getUnitDictLabel());
        helper.setText(R.id.tv_specifications, item.getSkuName());
        helper.setText(R.id.tv_num, "" + item.getNum());
        // A null market price leaves the label empty.
        helper.setText(R.id.tv_mark_price, item.getMarketPrice() == null ? "" : item.getMarketPrice());
        helper.setImageResource(R.id.iv_jian1, item.getNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
        // Taps on iv_jia1 and iv_jian1 go to the base adapter's child click listener, which the
        // caller registers.
        helper.addOnClickListener(R.id.iv_jia1).addOnClickListener(R.id.iv_jian1);
    }
}
