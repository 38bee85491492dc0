/*
 * Binds icon entries to rows of the item_home_sort layout. Each row's label is set to the entry's
 * icon name, and its image is loaded from the entry's icon value through Common.glide5.
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.home.bean.YCIconBean;
import com.quarador.cloudcuisine.util.Common;

import java.util.List;

public class HomeSortAdapter extends BaseQuickAdapter<YCIconBean, BaseViewHolder> {

    public HomeSortAdapter(List<YCIconBean> data) {
        super(R.layout.item_home_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final YCIconBean item) {
        helper.setText(R.id.tv_msg, item.getIconName());
        Common.glide5(helper.getView(R.id.iv_msg), item.getIcon());
    }
}
