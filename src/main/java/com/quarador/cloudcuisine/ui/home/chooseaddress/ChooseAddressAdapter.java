/*
 * Adapter that fills one row per AddressBean with the shop name, address, receiver and mobile
 * number.
 */
package com.quarador.cloudcuisine.ui.home.chooseaddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public ChooseAddressAdapter(List<AddressBean> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_shopname, item.getShopName());
        helper.setText(R.id.tv_addr, item.getAddr());
        helper.setText(R.id.tv_name, item.getReceiver());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The icon depends only on the last character: a defaultState of "10" or "0" picks
        // icon_choose_1, while "1" picks icon_choose_0; a null state would throw here.
        helper.setImageResource(R.id.img, item.getDefaultState().endsWith("0") ? R.mipmap.icon_choose_1 : R.mipmap.icon_choose_0);
    }
}
