/*
 * Fills item_refund_detail rows with one line of an after-sales detail: the first image, the goods
 * name, the unit price, the quantity unit, the count, and the actual and market prices with a ￥
 * prefix.
 */
package com.quarador.cloudcuisine.ui.my.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.my.bean.AfterDetailBean;
import com.quarador.cloudcuisine.util.Common;

import java.util.List;

public class RefundDetailAdapter extends BaseQuickAdapter<AfterDetailBean.DetailListBean, BaseViewHolder> {
    public RefundDetailAdapter(@Nullable List<AfterDetailBean.DetailListBean> data) {
        super(R.layout.item_refund_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AfterDetailBean.DetailListBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.iv_img);
        // img may join several URLs with "|", and only the first is loaded; an empty or null value
        // loads nothing, so the recycled view shows the placeholder, not its previous image.
        if (!TextUtils.isEmpty(item.getImg())){
            Common.glide5(roundedImageView,item.getImg().split("\\|")[0]);
        } else {
            Common.glide5(roundedImageView,null);
        }
        helper.setText(R.id.tv_tittle,item.getGoodsName());
        // tv_sku_name receives onePrice here, not a SKU name.
        helper.setText(R.id.tv_sku_name,item.getOnePrice());
        helper.setText(R.id.tv_numUnit,item.getNumUnit());
        helper.setText(R.id.tv_number,"X"+item.getNumber());
        helper.setText(R.id.tv_real_price,"￥"+item.getPrice());
        helper.setText(R.id.tv_market_price,"￥"+item.getMarketPrice());
    }
}
