/*
 * Lists every SKU of one goods record inside a row of SearchGoodsAdapter. Each SKU row shows the
 * unit price, the sale price, the name, the cart count and an optional market price. The list
 * reference and the outer row index come from that adapter. The outer adapter refills the list and
 * then calls setPosition and notifyDataSetChanged when it rebinds. The +/- buttons report kind 1,
 * the outer row and the SKU's own index to SearchGoodsActivity.onCartButtonClick.
 */
package com.quarador.cloudcuisine.ui.home.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.search.SearchGoodsActivity;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;

import java.util.List;

public class SearchGoodsXAdapter extends RecyclerView.Adapter<SearchGoodsXAdapter.ViewHolder> { //实现一个继承RecyclerView.Adapter的子类，这个范型就是RecyclerView的ViewHolder

    private SearchGoodsActivity mContext;
    private List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> mList; //数据集

    /**
     * Index of the outer search-result row that owns these SKUs. It is passed back on each button
     * click.
     */
    private int mPosition;

    public SearchGoodsXAdapter(SearchGoodsActivity context, List<GoodsListBean.RecordsBean.YcGoodsSkuListBean> list, int position) {
        mContext = context;
        mList = list;
        mPosition = position;
    }

    /**
     * Changes only the reported row and does not refresh the views. The caller must notify
     * afterwards, as SearchGoodsAdapter does.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public SearchGoodsXAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_specifications, parent, false); //绑定布局
        return new SearchGoodsXAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchGoodsXAdapter.ViewHolder holder, int position) {

        // Both prices are followed by the unit label. For example, a unit price of 2.5 with unit
        // "kg" shows "2.5/kg". Unlike the outer summary, the sale price here has no "￥" prefix.
        holder.tv_dj.setText(mList.get(position).getSaleOnePrice() +
                "/" + mList.get(position).getUnitDictLabel());
        holder.tv_price.setText(mList.get(position).getSalePrice() +
                "/" + mList.get(position).getUnitDictLabel());

        holder.tv_specifications.setText(mList.get(position).getSkuName());
        holder.tv_num.setText("" + mList.get(position).getCartNum());
        holder.tv_kc.setVisibility(View.GONE);
        // Without a market price the field is hidden. Otherwise it shows the price with a "￥"
        // prefix, and it must be re-shown because a recycled view may have hidden it.
        if (mList.get(position).getMarketPrice() == null) {
            holder.tv_mark_price.setVisibility(View.GONE);
        } else {
            holder.tv_mark_price.setVisibility(View.VISIBLE);
            holder.tv_mark_price.setText("￥" + mList.get(position).getMarketPrice());
        }
        // A cart count of 0 selects icon_jian_0; any other count selects icon_jian_1.
        holder.iv_jian1.setImageResource(mList.get(position).getCartNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
        // The listeners read the SKU index from these tags, so the tags are reset on each bind of
        // a recycled view.
        holder.iv_jia1.setTag(position);
        holder.iv_jian1.setTag(position);

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //携带RecyclerView的item的控件信息

        TextView tv_dj, tv_price, tv_specifications, tv_num, tv_mark_price, tv_kc;

        ImageView iv_jian1, iv_jia1;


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

            // mPosition is read when the click happens, not when the listener is created, so
            // clicks follow the latest setPosition.
            iv_jian1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.onCartButtonClick(1, 0, mPosition, (Integer) v.getTag());
                }
            });
            iv_jia1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.onCartButtonClick(1, 1, mPosition, (Integer) v.getTag());
                }
            });
        }
    }
}
