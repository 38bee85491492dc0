/*
 * Shows a list of strings in a RecyclerView, one row inflated from item_goods_buy per entry, with
 * BaseQuickAdapter holding the list and creating the view holders.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;

import java.util.List;

public class BuyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BuyAdapter(List<String> data) {
        super(R.layout.item_goods_buy, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
