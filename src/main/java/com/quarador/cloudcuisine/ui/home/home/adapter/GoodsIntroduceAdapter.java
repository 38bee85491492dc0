/*
 * Adapter for a list of strings that inflates the item_goods_introduce layout for each row through
 * BaseQuickAdapter, which creates and recycles the row holders.
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;

import java.util.List;

public class GoodsIntroduceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsIntroduceAdapter(List<String> data) {
        super(R.layout.item_goods_introduce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
    }
}
