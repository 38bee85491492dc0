/*
 * Fills each cart row (item_goods_car) from a ShoppingCartListBean with the image, name, price,
 * quantity and the check and minus icons. It registers child clicks on the minus, plus and choose
 * icons, so the adapter's item-child click listener receives them.
 */
package com.quarador.cloudcuisine.ui.shoppingcart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.ShoppingCartListBean;
import com.quarador.cloudcuisine.util.Common;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<ShoppingCartListBean, BaseViewHolder> {

    public CarAdapter(List<ShoppingCartListBean> data) {
        super(R.layout.item_goods_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartListBean item) {
        Common.glide5(helper.getView(R.id.img),item.getImg());
        helper.setText(R.id.tv_tittle,item.getGoodsName());
        helper.setText(R.id.tv_one_price,"￥"+item.getPrice());
        helper.setText(R.id.tv_sku_name,item.getOnePrice());
        // The empty-string concatenation turns the numeric quantity into text, so the CharSequence
        // overload of setText is used.
        helper.setText(R.id.tv_num,""+item.getNum());
        helper.setText(R.id.tv_numUnit,item.getSkuName());
        helper.addOnClickListener(R.id.iv_jian)
                .addOnClickListener(R.id.iv_jia)
                .addOnClickListener(R.id.iv_choose);

        // The icon is set from isCheck on every bind, so changing a bean's flag and notifying the
        // adapter updates the checkbox. Rows are recycled, so both branches must set an image.
        helper.setImageResource(R.id.iv_choose,item.isCheck()?R.mipmap.icon_choose_1:R.mipmap.icon_choose_0);

        // For example, num 1 shows icon_jian_1 and num 0 shows icon_jian_0; the minus click stays
        // registered either way.
        helper.setImageResource(R.id.iv_jian,item.getNum() == 0?R.mipmap.icon_jian_0:R.mipmap.icon_jian_1);


    }
}
