/*
 * Binds RecommendBean items into item_goods_similar rows with the first image and the name. It
 * chooses the price area from the is_login and is_auth values read from SPUtils on every bind. A
 * user who is not logged in sees a tv_login prompt that opens LoginActivity. A logged-in user
 * whose is_auth is not "1" sees a prompt that either toasts or opens AuthenticationActivity. Only
 * when is_auth is "1" are the first SKU's price, cart count and the iv_jian/iv_jia child clicks
 * shown. Those taps go to whatever child-click listener is registered on the adapter.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.bean.RecommendBean;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public RecommendAdapter(List<RecommendBean> list) {
        super(R.layout.item_goods_similar, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.img);
        // img may hold several URLs separated by '|', and only the first is loaded: "a.jpg|b.jpg"
        // loads "a.jpg". When img is empty, nothing is loaded.
        if (!TextUtils.isEmpty(item.getImg())) {
            Common.glide5(roundedImageView, item.getImg().split("\\|")[0]);
        }
        helper.setText(R.id.tv_tittle, item.getName());

        // The login flag defaults to false when absent, and the cast expects it to be stored as a
        // Boolean.
        if (!(Boolean) SPUtils.get("is_login", false)) {
            helper.setVisible(R.id.tv_price, false);
            helper.setVisible(R.id.ll, false);
            helper.setVisible(R.id.tv_login, true);

            helper.setText(R.id.tv_login, "登录后查看价格");
            // A new listener is set on every bind, replacing the one a recycled row carried from
            // its previous item.
            helper.getView(R.id.tv_login).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
        } else {
            if (!((String) SPUtils.get("is_auth", "-1")).equals("1")) {
                helper.setVisible(R.id.tv_price, false);
                helper.setVisible(R.id.ll, false);
                helper.setVisible(R.id.tv_login, true);

                helper.setText(R.id.tv_login, "认证后查看价格");
                helper.getView(R.id.tv_login).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The status is read again at tap time, not captured at bind, so a change
                        // made since the row was bound is honoured.
                        String isAuth = (String) SPUtils.get("is_auth", "-1");

                        // Values not listed here, and "1", leave the tap without effect.
                        switch (isAuth) {
                            case "0"://认证审核中
                                ToastUtils.showShort("认证中，如有问题请联系客服");
                                break;

                            case "1"://认证成功
                                break;

                            case "-1":
                            case "-2":
                                mContext.startActivity(new Intent(mContext, AuthenticationActivity.class));
                                break;
                        }
                    }
                });
            } else {
                // All three visibilities are set in each branch so a recycled row never keeps
                // another state's mix of views.
                helper.setVisible(R.id.tv_price, true);
                helper.setVisible(R.id.tv_login, false);
                helper.setVisible(R.id.ll, true);

                // Uses only the first SKU and expects getYcGoodsSkuList() to be non-empty. For
                // example, price 8 and unit "box" shows "￥8/box".
                helper.setText(R.id.tv_price, "￥" + item.getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + item.getYcGoodsSkuList().get(0).getUnitDictLabel());

                helper.setText(R.id.tv_num, "" + item.getYcGoodsSkuList().get(0).getCartNum());
                // A cart count of 0 selects icon_jian_0; any other count selects icon_jian_1.
                helper.setImageResource(R.id.iv_jian, item.getYcGoodsSkuList().get(0).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);

                // Registered only in the authenticated branch, so taps on iv_jian/iv_jia reach the
                // adapter's child-click listener with this row's position.
                helper.addOnClickListener(R.id.iv_jian).addOnClickListener(R.id.iv_jia);
            }
        }
    }
}
