/*
 * Draws one order line inside RefundAdapter's three-column grid using item_refund_item. It
 * receives at most three lines per record and binds the same fields as RefundDetailAdapter, but
 * titles each line with skuName.
 */
package com.quarador.cloudcuisine.ui.my.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;
import com.quarador.cloudcuisine.util.Common;

import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<AfterListBean.RecordsBean.YcOrderDetailsBean, BaseViewHolder> {
    public RefundListAdapter(@Nullable List<AfterListBean.RecordsBean.YcOrderDetailsBean> data) {
        super(R.layout.item_refund_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AfterListBean.RecordsBean.YcOrderDetailsBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.iv_img);
        // Only the first "|"-separated URL is loaded, and an empty or null img shows the
        // placeholder instead of the recycled image.
        if (!TextUtils.isEmpty(item.getImg())){
            Common.glide5(roundedImageView,item.getImg().split("\\|")[0]);
        } else {
            Common.glide5(roundedImageView,null);
        }
        helper.setText(R.id.tv_tittle,item.getSkuName());
        helper.setText(R.id.tv_sku_name,item.getOnePrice());
        helper.setText(R.id.tv_numUnit,item.getNumUnit());
        // Quantity is shown as "X" followed by the number, so 2 becomes "X2".
        helper.setText(R.id.tv_number,"X"+item.getNumber());
        helper.setText(R.id.tv_real_price,"￥"+item.getPrice());
        helper.setText(R.id.tv_market_price,"￥"+item.getMarketPrice());
    }
}
