/*
 * Binds goods search results into rows, each showing the image, the name and a price area whose
 * content depends on the "is_login" and "is_auth" values read through SPUtils. A record with one
 * SKU shows that SKU inline with its own +/- buttons. A record with several SKUs shows the first
 * SKU as a summary, plus a nested list driven by SearchGoodsXAdapter that the user can expand or
 * collapse. Each +/- click goes to SearchGoodsActivity.onCartButtonClick. The row index reaches
 * the click through the view tag set on each bind, or through the nested adapter's stored
 * position.
 */
package com.quarador.cloudcuisine.ui.home.search.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.home.search.SearchGoodsActivity;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> { //实现一个继承RecyclerView.Adapter的子类，这个范型就是RecyclerView的ViewHolder

    /**
     * Kept as the concrete activity because the +/- buttons report to its onCartButtonClick(kind,
     * action, row, sku).
     */
    private SearchGoodsActivity mContext;
    private List<GoodsListBean.RecordsBean> mList; //数据集

    public static final int ITEM_TYPE = 100;

    public SearchGoodsAdapter(SearchGoodsActivity context, List<GoodsListBean.RecordsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public SearchGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_goods, parent, false); //绑定布局
        return new SearchGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchGoodsAdapter.ViewHolder holder, int position) {

        // The +/- listeners are created once per holder and read the row from these tags. The tags
        // are set before any early return so that a recycled holder never reports the row it
        // showed before.
        holder.iv_jia.setTag(position);
        holder.iv_jian.setTag(position);
        if (!TextUtils.isEmpty(mList.get(position).getImg())) {
            // The image field may hold several URLs joined by "|". Only the first is shown, e.g.
            // "a.jpg|b.jpg" loads "a.jpg". An empty field loads nothing, so the placeholder
            // replaces the old image of a recycled view.
            String[] split = mList.get(position).getImg().split("\\|");
            Common.glide5(holder.img, split[0]);
        } else {
            Common.glide5(holder.img, null);
        }

        holder.tv_tittle.setText(mList.get(position).getName());

        // All three blocks are hidden on every bind so that a recycled view drops the previous
        // row's state. The code below re-shows at most one of them.
        holder.tv_login.setVisibility(View.GONE);
        holder.type_1.setVisibility(View.GONE);
        holder.type_2.setVisibility(View.GONE);


        // Tapping a row is gated in order. A user who is not logged in goes to login. An "is_auth"
        // of "0" only shows a toast. "2", or a missing value (default "-1"), opens authentication.
        // Any other value opens the detail screen with the record id passed as a string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!((boolean) SPUtils.get("is_login", false))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (((String) SPUtils.get("is_auth", "-1")).equals("0")) {
                    ToastUtils.showShort("认证中，如有问题请联系客服");
                } else if (((String) SPUtils.get("is_auth", "-1")).equals("2")
                        || ((String) SPUtils.get("is_auth", "-1")).equals("-1")) {
                    mContext.startActivity(new Intent(mContext, AuthenticationActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", "" + mList.get(position).getId()));
                }


            }
        });

        // A logged-out user sees tv_login with its layout text and no prices.
        if (!((boolean) SPUtils.get("is_login", false))) {
            holder.tv_login.setVisibility(View.VISIBLE);
            return;
        }
        // Prices are shown only when "is_auth" is exactly "1". A value such as "3" still opens the
        // detail screen on tap but keeps the price area hidden here.
        if (!((String) SPUtils.get("is_auth", "-1")).equals("1")) {
            holder.tv_login.setVisibility(View.VISIBLE);
            holder.tv_login.setText("认证后查看价格");
            return;
        }

        // With no SKUs, all three blocks stay hidden and the row shows only the image and name.
        if (mList.get(position).getYcGoodsSkuList().size() == 0) {
            return;
        }

        // With one SKU, the inline block shows its name, the sale price, the unit price over the
        // unit label and the cart count. A count of 0 selects icon_jian_0; any other count selects
        // icon_jian_1.
        if (mList.get(position).getYcGoodsSkuList().size() == 1) {
            holder.type_1.setVisibility(View.VISIBLE);

            holder.tv_specifications_1.setText(mList.get(position).getYcGoodsSkuList().get(0).getSkuName());
            holder.tv_price_1.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSalePrice());
            holder.tv_one_price.setText(mList.get(position).getYcGoodsSkuList().get(0).getSaleOnePrice() +
                    "/" + mList.get(position).getYcGoodsSkuList().get(0).getUnitDictLabel());
            holder.tv_num.setText("" + mList.get(position).getYcGoodsSkuList().get(0).getCartNum());
            holder.iv_jian.setImageResource(mList.get(position).getYcGoodsSkuList().get(0).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
            holder.tv_kc_1.setVisibility(View.GONE);

            // The single-SKU layout has no nested list, so a recycled view that held one must hide
            // it.
            holder.rvItemItem.setVisibility(View.GONE);
        } else {
            holder.type_2.setVisibility(View.VISIBLE);

            holder.rvItemItem.setVisibility(View.VISIBLE);

            holder.tv_show.setTag(true);

            // The holder keeps one list that is reused on every bind. The nested adapter holds a
            // reference to this same list, so clearing it and refilling it with the record's SKUs
            // is what updates the nested rows. The first SKU also appears in the nested list,
            // besides in the summary.
            holder.list.clear();
            holder.tv_specifications_2.setText(mList.get(position).getYcGoodsSkuList().get(0).getSkuName());
            holder.tv_price_2.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSaleOnePrice() +
                    "/" + mList.get(position).getYcGoodsSkuList().get(0).getUnitDictLabel());
            holder.tv_price.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSalePrice());

            holder.list.addAll(mList.get(position).getYcGoodsSkuList());

            // The nested adapter is built only on the holder's first multi-SKU bind. On later
            // binds it gets the new outer row index and is refreshed, so its buttons report the
            // row currently shown.
            if (holder.mRvAdapter == null) {
                holder.mRvAdapter = new SearchGoodsXAdapter(mContext, holder.list, position);
                holder.rvItemItem.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rvItemItem.setAdapter(holder.mRvAdapter);
            } else {
                holder.mRvAdapter.setPosition(position);
                holder.mRvAdapter.notifyDataSetChanged();
            }
            // The expanded state lives on the record, not on the view, so it survives scrolling
            // and recycling.
            if (mList.get(position).isShow()) {
                holder.rvItemItem.setVisibility(View.VISIBLE);

                holder.tv_show.setText("收起其它规格");
                holder.iv_show.setImageResource(R.mipmap.icon_sortr_up);
            } else {
                holder.tv_show.setText("展开其它规格");
                holder.iv_show.setImageResource(R.mipmap.icon_sortr_down);

                holder.rvItemItem.setVisibility(View.GONE);
            }

            // The toggle flips the record's flag and updates the views directly without notifying
            // the adapter. The next bind of this row reads the same flag.
            holder.ll_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList.get(position).isShow()) {
                        mList.get(position).setShow(false);
                        holder.tv_show.setText("展开其它规格");
                        holder.iv_show.setImageResource(R.mipmap.icon_sortr_down);

                        holder.rvItemItem.setVisibility(View.GONE);
                    } else {
                        mList.get(position).setShow(true);
                        holder.rvItemItem.setVisibility(View.VISIBLE);

                        holder.tv_show.setText("收起其它规格");
                        holder.iv_show.setImageResource(R.mipmap.icon_sortr_up);
                    }
                }
            });


        }


    }

    /**
     * All rows share one view type, so every holder can be recycled into any row.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //携带RecyclerView的item的控件信息

        private SearchGoodsXAdapter mRvAdapter;
        /**
         * Owned by the holder and shared by reference with mRvAdapter.
         */
        private List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> list = new ArrayList<>();

        LinearLayout ll_show;
        ImageView iv_show;
        TextView tv_show;

        ImageView iv_jian;
        ImageView iv_jia;

        TextView tv_one_price;

        TextView tv_specifications_1;

        TextView tv_price_1;
        TextView tv_specifications_2;

        TextView tv_price_2;


        TextView tv_num;
        TextView tv_price;

        ImageView img;
        TextView tv_tittle;

        LinearLayout type_1;
        LinearLayout type_2;
        TextView tv_kc_1;
        TextView tv_kc_2;
        TextView tv_login;
        RecyclerView rvItemItem;


        ViewHolder(View view) {
            super(view);


            iv_show = view.findViewById(R.id.iv_show);
            tv_show = view.findViewById(R.id.tv_show);
            img = view.findViewById(R.id.img);
            tv_tittle = view.findViewById(R.id.tv_tittle);
            tv_login = view.findViewById(R.id.tv_login);
            type_1 = view.findViewById(R.id.type_1);
            type_2 = view.findViewById(R.id.type_2);
            ll_show = view.findViewById(R.id.ll_show);
            iv_jian = view.findViewById(R.id.iv_jian);
            iv_jia = view.findViewById(R.id.iv_jia);
            tv_price_1 = view.findViewById(R.id.tv_price_1);
            tv_price_2 = view.findViewById(R.id.tv_price_2);
            tv_price = view.findViewById(R.id.tv_price);

            tv_specifications_1 = view.findViewById(R.id.tv_specifications_1);
            tv_specifications_2 = view.findViewById(R.id.tv_specifications_2);

            tv_one_price = view.findViewById(R.id.tv_one_price);

            tv_num = view.findViewById(R.id.tv_num);
            rvItemItem = view.findViewById(R.id.item_recyclerview);

            tv_kc_1 = view.findViewById(R.id.tv_kc_1);
            tv_kc_2 = view.findViewById(R.id.tv_kc_2);

            // These calls pass kind 0 for the inline block, action 0 for minus and 1 for plus, and
            // SKU index 0, the only SKU in that block. The row comes from the tag.
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.onCartButtonClick(0, 0, (Integer) v.getTag(), 0);
                }
            });
            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.onCartButtonClick(0, 1, (Integer) v.getTag(), 0);
                }
            });
        }
    }
}
