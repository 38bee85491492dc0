/*
 * Lists the SKUs of one goods record inside a HomeGoods1Adapter card, showing the per-unit price,
 * price, name, cart count and an optional market price. Its list object belongs to the outer
 * holder, which refills it. mPosition is the outer record index, updated through setPosition
 * whenever the holder is rebound. Button taps call onCartButtonClick with 1 as the first argument,
 * then the record index and the SKU index from the view tag.
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.home.HomeSortrFragment;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public class HomeGoods1XAdapter extends RecyclerView.Adapter<HomeGoods1XAdapter.ViewHolder> {
    private List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> mList;
    private HomeSortrFragment mFragment;
    /**
     * Index of the outer record in HomeGoods1Adapter; every row of this adapter reports this same
     * value.
     */
    private int mPosition;

    /**
     * The outer adapter calls this before notifyDataSetChanged on a rebind, so clicks report the
     * record now shown.
     */
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public HomeGoods1XAdapter(HomeSortrFragment fragment, List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> list, int position) {
        this.mFragment = fragment;
        this.mList = list;
        this.mPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_specifications, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_dj.setText("￥" + mList.get(position).getSaleOnePrice() + "/" + mList.get(position).getUnitDictLabel());
        holder.tv_price.setText("￥" + mList.get(position).getSalePrice());
        holder.tv_specifications.setText(mList.get(position).getSkuName());
        holder.tv_num.setText("" + mList.get(position).getCartNum());
        holder.tv_kc.setVisibility(View.GONE);
        // Market price is hidden when null and shown again otherwise, since views are recycled.
        if (mList.get(position).getMarketPrice() == null) {
            holder.tv_mark_price.setVisibility(View.GONE);
        } else {
            holder.tv_mark_price.setVisibility(View.VISIBLE);
            holder.tv_mark_price.setText("￥" + mList.get(position).getMarketPrice());
        }
        // iv_jian1 switches to its _0 icon when this SKU's cart count is 0.
        holder.iv_jian1.setImageResource(mList.get(position).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
        // The SKU index goes into both button tags so the listeners set in the constructor read
        // the row currently bound.
        holder.iv_jia1.setTag(position);
        holder.iv_jian1.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dj;
        TextView tv_price;
        TextView tv_specifications;
        TextView tv_num;
        TextView tv_kc;
        TextView tv_mark_price;
        ImageView iv_jian1;
        ImageView iv_jia1;

        ViewHolder(View view) {
            super(view);
            tv_dj = view.findViewById(R.id.tv_dj);
            tv_price = view.findViewById(R.id.tv_price);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_num = view.findViewById(R.id.tv_num);
            tv_mark_price = view.findViewById(R.id.tv_mark_price);
            iv_jian1 = view.findViewById(R.id.iv_jian1);
            iv_jia1 = view.findViewById(R.id.iv_jia1);
            tv_kc = view.findViewById(R.id.tv_kc);
            // The second argument is 0 for iv_jian1 and 1 for iv_jia1. mPosition is read at click
            // time, so it reflects the latest setPosition call.
            iv_jian1.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mFragment.onCartButtonClick(1, 0, mPosition, (Integer) view.getTag());
                        }
                    });
            iv_jia1.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mFragment.onCartButtonClick(1, 1, mPosition, (Integer) view.getTag());
                        }
                    });
        }
    }
}
