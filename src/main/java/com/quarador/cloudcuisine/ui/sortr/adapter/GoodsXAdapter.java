/*
 * Lists every SKU of one goods record inside a GoodsAdapter row, showing unit price, sale price,
 * name, cart count and, when set, a market price. It owns neither its data nor its place: the list
 * is the parent holder's list, refilled in place, and mPosition is the parent row index. The
 * parent updates mPosition through setPosition before calling notifyDataSetChanged. Plus and minus
 * taps report both the parent index and the SKU index to the fragment.
 */
package com.quarador.cloudcuisine.ui.sortr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.sortr.FirstCategoryFragment;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public class GoodsXAdapter extends RecyclerView.Adapter<GoodsXAdapter.ViewHolder> {

    private List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> mList;
    private FirstCategoryFragment mFragment;
    /**
     * Index of the parent goods row; it is sent to the fragment, not used for binding.
     */
    private int mPosition;

    public GoodsXAdapter(FirstCategoryFragment fragment, List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> list, int position) {
        mFragment = fragment;
        mList = list;
        mPosition = position;
    }

    /**
     * Called by the parent when its holder is rebound for another row, so later clicks report the
     * new row.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public GoodsXAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specifications, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsXAdapter.ViewHolder holder, int position) {
        //单价
        holder.tv_dj.setText("￥" + mList.get(position).getSaleOnePrice() + "/" + mList.get(position).getUnitDictLabel());
        //原价
        holder.tv_price.setText("￥" + mList.get(position).getSalePrice());
        //名称
        holder.tv_specifications.setText(mList.get(position).getSkuName());
        //数量
        holder.tv_num.setText("" + mList.get(position).getCartNum());
        holder.tv_kc.setVisibility(View.GONE);
        // A null market price hides the view; any other shows it again, since views are recycled.
        if (mList.get(position).getMarketPrice() == null) {
            holder.tv_mark_price.setVisibility(View.GONE);
        } else {
            holder.tv_mark_price.setVisibility(View.VISIBLE);
            holder.tv_mark_price.setText("￥" + mList.get(position).getMarketPrice());
        }
        //减号图片
        holder.iv_jian1.setImageResource(mList.get(position).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
        //设置tag加 | 减
        holder.iv_jia1.setTag(position);
        // Both tags hold the SKU index within this nested list; for example, the third SKU's
        // buttons carry 2.
        holder.iv_jian1.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The listeners are set once per holder and read mPosition when clicked, not when bound, so
     * they pick up setPosition changes without being rebuilt.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dj;
        TextView tv_price;
        TextView tv_specifications;
        TextView tv_num;
        TextView tv_mark_price;
        ImageView iv_jian1;
        ImageView iv_jia1;
        TextView tv_kc;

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
            iv_jian1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First argument 1 marks a nested SKU click and second argument 0 means minus;
                    // the parent row and SKU index follow.
                    mFragment.onCartButtonClick(1, 0, mPosition, (Integer) v.getTag());
                }
            });
            iv_jia1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same call with 1 as the second argument for plus.
                    mFragment.onCartButtonClick(1, 1, mPosition, (Integer) v.getTag());
                }
            });
        }
    }
}
