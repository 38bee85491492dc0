/*
 * Fills the same item_goods_similar row as RecommendAdapter, but for GoodDetailsBean.SimilarBean
 * items, and gates prices only on the is_login flag from SPUtils. Logged-in users see the first
 * SKU's price, the cart count and the iv_jian/iv_jia child clicks. Other users see tv_login, which
 * opens LoginActivity. Authentication status is never checked, and tv_login's text is not set
 * here, so it shows whatever the layout defines.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.GoodDetailsBean;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.List;

public class SimilarAdapter extends BaseQuickAdapter<GoodDetailsBean.SimilarBean, BaseViewHolder> {

    public SimilarAdapter(List<GoodDetailsBean.SimilarBean> list) {
        super(R.layout.item_goods_similar, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.SimilarBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.img);
        // Only the part before the first '|' is loaded, and an empty img loads nothing.
        if (!TextUtils.isEmpty(item.getImg())) {
            Common.glide5(roundedImageView, item.getImg().split("\\|")[0]);
        }
        helper.setText(R.id.tv_tittle, item.getName());

        if ((Boolean) SPUtils.get("is_login", false)) {
            helper.setVisible(R.id.tv_price, true);
            helper.setVisible(R.id.tv_login, false);
            helper.setVisible(R.id.ll, true);
            // Expects getYcGoodsSkuList() to be non-empty and shows only its first SKU, as
            // "￥price/unit".
            helper.setText(R.id.tv_price, "￥" + item.getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + item.getYcGoodsSkuList().get(0).getUnitDictLabel());

            helper.setText(R.id.tv_num, "" + item.getYcGoodsSkuList().get(0).getCartNum());
            // The minus icon switches to icon_jian_0 when the first SKU's cart count is 0.
            helper.setImageResource(R.id.iv_jian, item.getYcGoodsSkuList().get(0).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);

            // Plus/minus taps are forwarded to the adapter's child-click listener, which owns the
            // cart update.
            helper.addOnClickListener(R.id.iv_jian).addOnClickListener(R.id.iv_jia);
        } else {
            helper.setVisible(R.id.tv_price, false);
            helper.setVisible(R.id.ll, false);
            helper.setVisible(R.id.tv_login, true);

            // The listener is replaced on every bind of a logged-out row, so a recycled view
            // always opens LoginActivity.
            helper.getView(R.id.tv_login).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
        }
    }
}
