/*
 * Fills each row of an order's item list with the first image of its pipe-separated image string,
 * the name, prices, count and unit fields, and an after-sale status label and button. Whether the
 * label and button show depends on both the shared orderState and the item's after-sale state.
 * Clicks on the button reach the adapter's child-click listener.
 */
package com.quarador.cloudcuisine.ui.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.order.bean.OrderDetailBean;
import com.quarador.cloudcuisine.util.Common;

import java.util.List;

public class OrderDetailListAdapter extends BaseQuickAdapter<OrderDetailBean.DetailsBean, BaseViewHolder> {
    /**
     * Set by the owner before binding. 0 hides both after-sale views on every row. 2 hides them
     * for items whose after-sale state is 0 or 1. Any other value shows the button.
     */
    public int orderState = 0;

    public OrderDetailListAdapter(List<OrderDetailBean.DetailsBean> data) {
        super(R.layout.item_order_detial_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DetailsBean item) {
        RoundedImageView img = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // The image string can hold several URLs separated by '|', and only the first is
            // shown; for example "a.jpg|b.jpg" loads a.jpg.
            String[] urls = item.getImg().split("\\|");
            Common.glide5(img, urls[0]);
        } else {
            // No image: the placeholder, not the picture of the item this row showed before.
            Common.glide5(img, null);
        }
        helper.setText(R.id.tv_tittle, item.getGoodsName());
        helper.setText(R.id.tv_sku_name, item.getOnePrice());
        helper.setText(R.id.tv_numUnit, item.getSkuName());
        helper.setText(R.id.tv_number, "X" + item.getNumber());
        helper.setText(R.id.tv_real_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_market_price, "￥" + item.getMarketPrice());
        if (orderState == 0) {
            helper.setVisible(R.id.tv_sh_state, false);
            helper.setVisible(R.id.tv_shxq, false);
            // Returning skips the click registration at the end, so the hidden button never gets a
            // listener.
            return;
        }
        switch (item.getAfterState()) {
            case "0":
                // 可退款
                if (orderState == 2) {
                    //移除
                    helper.setVisible(R.id.tv_sh_state, false);
                    helper.setVisible(R.id.tv_shxq, false);
                    // Same early return, so the hidden button gets no click registration here
                    // either.
                    return;
                } else {
                    helper.setVisible(R.id.tv_sh_state, false);
                    helper.setText(R.id.tv_shxq, "申请售后");
                    helper.setVisible(R.id.tv_shxq, true);
                }
                break;
            case "1":
                // 售后处理中
                if (orderState == 2) {
                    //移除
                    helper.setVisible(R.id.tv_sh_state, false);
                    helper.setVisible(R.id.tv_shxq, false);
                    return;
                } else {
                    helper.setVisible(R.id.tv_sh_state, true);
                    helper.setText(R.id.tv_sh_state, "售后处理中");
                    helper.setText(R.id.tv_shxq, "售后详情");
                    helper.setVisible(R.id.tv_shxq, true);
                }
                break;
            // A finished after-sale shows its status label and the details button whatever the
            // order state.
            case "2":
                // 售后完成
                helper.setVisible(R.id.tv_sh_state, true);
                helper.setText(R.id.tv_sh_state, "售后完成");
                helper.setText(R.id.tv_shxq, "售后详情");
                helper.setVisible(R.id.tv_shxq, true);
                break;
        }
        // Reached only by the branches that did not return early.
        helper.addOnClickListener(R.id.tv_shxq);
    }
}
