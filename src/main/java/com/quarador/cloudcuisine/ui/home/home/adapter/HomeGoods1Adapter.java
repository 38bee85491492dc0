/*
 * Lists goods records as product cards and routes taps according to the is_login and is_auth
 * values stored through SPUtils. A card with one SKU shows it inline. A card with more SKUs shows
 * the first as a summary, plus a nested HomeGoods1XAdapter list of all SKUs that expands or
 * collapses through the record's show flag. Buttons call HomeSortrFragment.onCartButtonClick with
 * the record index read from the view tag, and nested rows also pass their SKU index. Prices
 * appear only when is_auth is "1".
 */
package com.quarador.cloudcuisine.ui.home.home.adapter;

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
import com.quarador.cloudcuisine.ui.home.home.HomeSortrFragment;
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGoods1Adapter extends RecyclerView.Adapter<HomeGoods1Adapter.ViewHolder> {
    /**
     * Records shared with the fragment; the record indices passed back through onCartButtonClick
     * index into this list.
     */
    private List<GoodsListBean.RecordsBean> mList;
    /**
     * Hosting fragment. It supplies the activity used to start screens and receives the cart
     * clicks from this adapter and from every nested one.
     */
    private HomeSortrFragment mFragment;

    public HomeGoods1Adapter(HomeSortrFragment fragment, List<GoodsListBean.RecordsBean> list) {
        this.mFragment = fragment;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sortr_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The one view type, returned by getItemViewType for every row.
     */
    public final static int ITEM_TYPE = 100;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bind position goes into both button tags, so the listeners set once in the
        // ViewHolder constructor read the record currently shown.
        holder.iv_jia.setTag(position);
        holder.iv_jian.setTag(position);
        if (!TextUtils.isEmpty(mList.get(position).getImg())) {
            // Img holds several URLs joined by "|"; only the first is loaded. An empty value loads
            // nothing, so the placeholder replaces the recycled image.
            String[] imgs = mList.get(position).getImg().split("\\|");
            Common.glide5(holder.img, imgs[0]);
        } else {
            Common.glide5(holder.img, null);
        }
        holder.tv_tittle.setText(mList.get(position).getName());
        // Every optional part is hidden first so a recycled card starts blank, and the branches
        // below show only what applies.
        holder.tv_login.setVisibility(View.GONE);
        holder.type_1.setVisibility(View.GONE);
        holder.type_2.setVisibility(View.GONE);
        // Tap path: when not logged in, it opens login. When is_auth is "0", it shows a toast
        // saying authentication is in progress. When is_auth is "2" or the default "-1", it opens
        // authentication. Any other value opens goods detail with the record id as a string extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(boolean) SPUtils.get("is_login", false)) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), LoginActivity.class));
                } else {
                    if (((String) SPUtils.get("is_auth", "-1")).equals("0")) {
                        ToastUtils.showShort("认证中，如有问题请联系客服");
                    } else if (((String) SPUtils.get("is_auth", "-1")).equals("2") || ((String) SPUtils.get("is_auth", "-1")).equals("-1")) {
                        mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), AuthenticationActivity.class));
                    } else {
                        mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), GoodsDetailActivity.class).putExtra("id", "" + mList.get(position).getId()));
                    }
                }
            }
        });
        // Unless is_auth is exactly "1", the card shows a prompt to authenticate to see prices and
        // returns, leaving both SKU layouts hidden.
        if (!((String) SPUtils.get("is_auth", "-1")).equals("1")) {
            holder.tv_login.setVisibility(View.VISIBLE);
            holder.tv_login.setText("认证后查看价格");
            return;
        }
        // A record with no SKUs shows only its image and name; getYcGoodsSkuList() must not be
        // null here.
        if (mList.get(position).getYcGoodsSkuList().size() == 0) {
            return;
        }
        // Single SKU: the name, the price, the per-unit price (for example "￥2.5/kg") and the cart
        // count are shown inline. iv_jian uses its _0 icon when the count is 0.
        if (mList.get(position).getYcGoodsSkuList().size() == 1) {
            holder.type_1.setVisibility(View.VISIBLE);
            holder.tv_specifications_1.setText(mList.get(position).getYcGoodsSkuList().get(0).getSkuName());
            holder.tv_price_1.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSalePrice());
            holder.tv_one_price.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + mList.get(position).getYcGoodsSkuList().get(0).getUnitDictLabel());
            holder.tv_num.setText("" + mList.get(position).getYcGoodsSkuList().get(0).getCartNum());
            holder.iv_jian.setImageResource(mList.get(position).getYcGoodsSkuList().get(0).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
            holder.rvItemItem.setVisibility(View.GONE);
            holder.tv_kc_1.setVisibility(View.GONE);
        } else {
            // Two or more SKUs: the first SKU fills the summary line, and every SKU, the first
            // included, goes into the nested list.
            holder.type_2.setVisibility(View.VISIBLE);
            holder.rvItemItem.setVisibility(View.VISIBLE);
            // The holder's list is cleared and refilled rather than replaced, because the nested
            // adapter holds a reference to this same list object.
            holder.list.clear();
            holder.tv_specifications_2.setText(mList.get(position).getYcGoodsSkuList().get(0).getSkuName());
            holder.tv_price_2.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + mList.get(position).getYcGoodsSkuList().get(0).getUnitDictLabel());
            holder.tv_price.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSalePrice());
            holder.list.addAll(mList.get(position).getYcGoodsSkuList());
            // The nested adapter is created once per holder. On a rebind only its record index is
            // updated before the refresh, so its cart clicks report the record now bound.
            if (holder.mRvAdapter == null) {
                holder.mRvAdapter = new HomeGoods1XAdapter(mFragment, holder.list, position);
                holder.rvItemItem.setLayoutManager(new LinearLayoutManager(mFragment.getActivity()));
                holder.rvItemItem.setAdapter(holder.mRvAdapter);
            } else {
                holder.mRvAdapter.setPosition(position);
                holder.mRvAdapter.notifyDataSetChanged();
            }
            // Expansion state is kept on the record, not the holder, so it survives scrolling and
            // view recycling.
            if (mList.get(position).isShow()) {
                holder.rvItemItem.setVisibility(View.VISIBLE);
                holder.tv_show.setText("收起其它规格");
                holder.iv_show.setImageResource(R.mipmap.icon_sortr_up);
            } else {
                holder.tv_show.setText("展开其它规格");
                holder.iv_show.setImageResource(R.mipmap.icon_sortr_down);
                holder.rvItemItem.setVisibility(View.GONE);
            }
            // Toggling flips the record's show flag and updates the views directly, without
            // notifying the adapter.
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

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    /**
     * Holds the card views plus its own SKU list and nested adapter, which stay with the holder
     * across rebinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_show;
        TextView tv_price;
        TextView tv_kc_1;
        TextView tv_kc_2;
        ImageView img;
        TextView tv_tittle;
        TextView tv_login;
        LinearLayout type_1;
        LinearLayout type_2;
        LinearLayout ll_show;
        ImageView iv_show;
        ImageView iv_jian;
        ImageView iv_jia;
        TextView tv_price_1;
        TextView tv_price_2;
        TextView tv_specifications_1;
        TextView tv_specifications_2;
        TextView tv_one_price;
        TextView tv_num;
        private HomeGoods1XAdapter mRvAdapter;
        RecyclerView rvItemItem;
        private List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> list = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
            iv_show = view.findViewById(R.id.iv_show);
            tv_show = view.findViewById(R.id.tv_show);
            tv_price = view.findViewById(R.id.tv_price);
            tv_kc_1 = view.findViewById(R.id.tv_kc_1);
            tv_kc_2 = view.findViewById(R.id.tv_kc_2);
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
            tv_specifications_1 = view.findViewById(R.id.tv_specifications_1);
            tv_specifications_2 = view.findViewById(R.id.tv_specifications_2);
            tv_one_price = view.findViewById(R.id.tv_one_price);
            tv_num = view.findViewById(R.id.tv_num);
            rvItemItem = view.findViewById(R.id.item_recyclerview);
            // Set once per holder. The first argument is 0 here and 1 in HomeGoods1XAdapter, and
            // the second is 0 for iv_jian and 1 for iv_jia. The record index comes from the tag,
            // and the SKU index is passed as 0.
            iv_jian.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mFragment.onCartButtonClick(0, 0, (Integer) view.getTag(), 0);
                        }
                    });
            iv_jia.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mFragment.onCartButtonClick(0, 1, (Integer) view.getTag(), 0);
                        }
                    });

        }
    }
}
