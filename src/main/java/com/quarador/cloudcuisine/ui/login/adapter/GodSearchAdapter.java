/*
 * Binds map point-of-interest search results into rows built from item_godsearch, one PoiItem per
 * row, through BaseQuickAdapter's convert callback.
 */
package com.quarador.cloudcuisine.ui.login.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;

import java.util.List;

public class GodSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public GodSearchAdapter(List<PoiItem> data) {
        super(R.layout.item_godsearch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The first line shows the item's toString text; the second joins city name, area name and
        // snippet with no separator, so a null part would print as the word null.
        helper.setText(R.id.item_tv_address, item.toString())
                .setText(R.id.item_tv_address_details, item.getCityName() + item.getAdName() + item.getSnippet());
    }
}
