/*
 * Turns a list of goods records into rows with a picture and a name. Two flags read through
 * SPUtils, login and verification, decide whether a row shows a prompt or SKU prices. A record
 * with one SKU fills the single-spec block. A record with more SKUs fills a summary from its first
 * SKU and lists every SKU in a nested GoodsXAdapter kept per holder, shown or hidden by the
 * record's show flag. Tapping a row opens login, verification or the detail screen. Plus and minus
 * taps go to the fragment's onCartButtonClick with the row position taken from the button tag,
 * which each bind must set before any click.
 */
package com.quarador.cloudcuisine.ui.sortr.adapter;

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
import com.quarador.cloudcuisine.ui.login.AuthenticationActivity;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.sortr.FirstCategoryFragment;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    /**
     * Every row returns this one view type, so any holder can be reused for any position.
     */
    public static final int ITEM_TYPE = 100;
    /**
     * Held by reference, not copied; the show flags toggled inside rows are written back into
     * these records.
     */
    private List<GoodsListBean.RecordsBean> mList;
    /**
     * Supplies the activity for starting screens and receives every cart button click.
     */
    private FirstCategoryFragment mFragment;

    public GoodsAdapter(FirstCategoryFragment fragment, List<GoodsListBean.RecordsBean> list) {
        mFragment = fragment;
        mList = list;
    }


    @Override
    public GoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sortr_goods, parent, false);
        return new GoodsAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(GoodsAdapter.ViewHolder holder, int position) {
        // The click listeners are set once in the ViewHolder constructor and read the position
        // from these tags, so the tags must be reset on every bind of a reused holder.
        holder.iv_jia.setTag(position);
        holder.iv_jian.setTag(position);
        // Only the first entry of a "|"-separated image list is loaded. For example, "a.jpg|b.jpg"
        // loads "a.jpg". An empty or null image string loads nothing, so a recycled view shows the
        // placeholder, not its previous picture.
        if (!TextUtils.isEmpty(mList.get(position).getImg())) {
            String[] split = mList.get(position).getImg().split("\\|");
            Common.glide5(holder.img, split[0]);
        } else {
            Common.glide5(holder.img, null);
        }
        holder.tv_tittle.setText(mList.get(position).getName());
        // All three are hidden first so state from an earlier bind is cleared; the branches below
        // show at most one of them.
        holder.tv_login.setVisibility(View.GONE);
        holder.type_1.setVisibility(View.GONE);
        holder.type_2.setVisibility(View.GONE);
        // A new listener replaces the old one on each bind and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unset login flag counts as logged out. When logged in, an auth value of "0"
                // only shows a toast; "2" or an unset value ("-1") opens verification; any other
                // value opens the detail screen.
                if (!(boolean) SPUtils.get("is_login", false)) {
                    mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), LoginActivity.class));
                } else {
                    if (((String) SPUtils.get("is_auth", "-1")).equals("0")) {
                        ToastUtils.showShort("认证中，如有问题请联系客服");
                    } else if ((SPUtils.get("is_auth", "-1")).equals("2") || (SPUtils.get("is_auth", "-1")).equals("-1")) {
                        mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), AuthenticationActivity.class));
                    } else {
                        // The id is joined to an empty string, so it travels as a String extra;
                        // for example id 42 is sent as "42".
                        mFragment.getActivity().startActivity(new Intent(mFragment.getActivity(), GoodsDetailActivity.class).putExtra("id", "" + mList.get(position).getId()));
                    }
                }
            }
        });
        // A logged-out user sees only tv_login with its layout text, and no prices.
        if (!(boolean) SPUtils.get("is_login", false)) {
            holder.tv_login.setVisibility(View.VISIBLE);
        } else {
            //是否认证
            if (((String) SPUtils.get("is_auth", "-1")).equals("1")) {
                // With no SKUs the bind returns here, leaving both spec blocks hidden and no
                // expand listener set.
                if (mList.get(position).getYcGoodsSkuList().size() == 0) {
                    return;
                } else if (mList.get(position).getYcGoodsSkuList().size() == 1) {
                    // Single SKU: everything is read from index 0, and the minus icon shows its
                    // zero state when the cart count is 0.
                    holder.type_1.setVisibility(View.VISIBLE);
                    //规格名称
                    holder.tv_specifications_1.setText(mList.get(position).getYcGoodsSkuList().get(0).getSkuName());
                    //优惠价格
                    holder.tv_price_1.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSalePrice());
                    //单价
                    holder.tv_one_price.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + mList.get(position).getYcGoodsSkuList().get(0).getUnitDictLabel());
                    //数量
                    holder.tv_num.setText("" + mList.get(position).getYcGoodsSkuList().get(0).getCartNum());
                    //减号图片
                    holder.iv_jian.setImageResource(mList.get(position).getYcGoodsSkuList().get(0).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
                    //recycler 隐藏
                    holder.rvItemItem.setVisibility(View.GONE);
                    holder.tv_kc_1.setVisibility(View.GONE);
                } else {
                    // Several SKUs: with three SKUs, the summary shows SKU 0 and the nested list
                    // shows all three, including SKU 0 again.
                    holder.type_2.setVisibility(View.VISIBLE);
                    //recycler显示
                    holder.rvItemItem.setVisibility(View.VISIBLE);
                    //清空list
                    holder.list.clear();
                    //默认显示第一个
                    holder.tv_specifications_2.setText(mList.get(position).getYcGoodsSkuList().get(0).getSkuName());
                    //默认显示第一个规格单价
                    holder.tv_price_2.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + mList.get(position).getYcGoodsSkuList().get(0).getUnitDictLabel());
                    //默认显示第一个规格优惠价格
                    holder.tv_price.setText("￥" + mList.get(position).getYcGoodsSkuList().get(0).getSalePrice());
                    //新的数据添加到适配器
                    holder.list.addAll(mList.get(position).getYcGoodsSkuList());
                    // The nested adapter keeps a reference to holder.list, which was cleared and
                    // refilled above. It is built once per holder, and later binds only update its
                    // parent position and notify it.
                    if (holder.mRvAdapter == null) {
                        holder.mRvAdapter = new GoodsXAdapter(mFragment, holder.list, position);
                        //设置垂直布局
                        holder.rvItemItem.setLayoutManager(new LinearLayoutManager(mFragment.getActivity()));
                        holder.rvItemItem.setAdapter(holder.mRvAdapter);
                    } else {
                        // Must come before the notify, because the nested buttons report this
                        // parent position to the fragment when clicked.
                        holder.mRvAdapter.setPosition(position);
                        holder.mRvAdapter.notifyDataSetChanged();
                    }
                    // The expanded state lives on the record, not the holder, so it follows the
                    // record across recycling and overrides the VISIBLE set above.
                    if (mList.get(position).isShow()) {
                        holder.rvItemItem.setVisibility(View.VISIBLE);
                        holder.tv_show.setText("收起其它规格");
                        holder.iv_show.setImageResource(R.mipmap.icon_sortr_up);
                    } else {
                        holder.tv_show.setText("展开其它规格");
                        holder.iv_show.setImageResource(R.mipmap.icon_sortr_down);
                        holder.rvItemItem.setVisibility(View.GONE);
                    }
                    // Flips the record's flag and updates this holder's views directly, without a
                    // notify, so no other row is redrawn.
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
            } else {
                // Logged in but the auth value isn't "1": prices stay hidden and tv_login gets new
                // text.
                holder.tv_login.setVisibility(View.VISIBLE);
                holder.tv_login.setText("认证后查看价格");
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner, non-static class so its listeners can reach mFragment. It also owns the nested
     * adapter and the SKU list that adapter reads.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_show;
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
        ImageView iv_jian;
        ImageView iv_jia;
        TextView tv_price_1;
        TextView tv_price_2;
        TextView tv_specifications_1;
        TextView tv_specifications_2;
        TextView tv_one_price;
        TextView tv_num;
        RecyclerView rvItemItem;

        //创建适配器对象
        private GoodsXAdapter mRvAdapter;
        //子适配器数据存储位置
        private List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> list = new ArrayList<>();

        /**
         * The cart listeners are attached once per holder, not on every bind; they read the
         * position from the view tag at click time.
         */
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
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First argument 0 marks a click from the parent row and second argument 0
                    // means minus; the last argument is always 0 here.
                    mFragment.onCartButtonClick(0, 0, (Integer) v.getTag(), 0);
                }
            });
            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same call as the minus button, but with 1 as the second argument for plus.
                    mFragment.onCartButtonClick(0, 1, (Integer) v.getTag(), 0);
                }
            });
        }

    }

}
