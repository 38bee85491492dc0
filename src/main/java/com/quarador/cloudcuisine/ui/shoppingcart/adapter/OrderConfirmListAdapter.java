/*
 * Shows the items being ordered as read-only rows from item_order_confirm. It uses the same
 * ShoppingCartListBean fields and view ids as the cart rows but registers no click targets.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.util.Common;

import java.util.List;

public class OrderConfirmListAdapter extends BaseQuickAdapter<ShoppingCartListBean, BaseViewHolder> {

    public OrderConfirmListAdapter(List<ShoppingCartListBean> data) {
        super(R.layout.item_order_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartListBean item) {
        Common.glide5(helper.getView(R.id.img), item.getImg());
        helper.setText(R.id.tv_tittle, item.getGoodsName());
        helper.setText(R.id.tv_numUnit, item.getSkuName());
        helper.setText(R.id.tv_sku_name, item.getOnePrice());
        // The quantity is shown as a count, for example X3 for num 3, unlike the cart row's bare
        // number.
        helper.setText(R.id.tv_num, "X" + item.getNum());
        helper.setText(R.id.tv_one_price, "￥" + item.getPrice());

    }
}
