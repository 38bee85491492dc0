/*
 * Binds goods records through BaseQuickAdapter's convert and picks, per record, a login prompt, a
 * single-SKU block or a nested SpecificationsAdapter list. For records with several SKUs, cart
 * counts are changed here: taps in the nested list update the SKU's num, then redraw the nested
 * list and this whole adapter. The single-SKU minus and plus views are only registered as child
 * click targets, so whoever listens on this adapter handles them.
 */
package com.quarador.cloudcuisine.ui.sortr.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.home.home.adapter.SpecificationsAdapter;
import com.quarador.cloudcuisine.ui.sortr.bean.GoodsListBean;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.List;

public class SortrGoodsAdapter extends BaseQuickAdapter<GoodsListBean.RecordsBean, BaseViewHolder> {
    /**
     * Replaced on every multi-SKU bind, so it holds the nested adapter of whichever row was bound
     * most recently.
     */
    private SpecificationsAdapter mSpecificationsAdapter;

    public SortrGoodsAdapter(List<GoodsListBean.RecordsBean> list) {
        super(R.layout.item_sortr_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListBean.RecordsBean item) {
        ImageView img = helper.getView(R.id.img);
        helper.setText(R.id.tv_tittle, item.getName());
        // The whole image string is passed, not split.
        Common.glide5(img, item.getImg());
        // Resets the three blocks so a reused view carries no visibility from its previous record.
        helper.setVisible(R.id.tv_login, false);
        helper.setVisible(R.id.type_1, false);
        helper.setVisible(R.id.type_2, false);
        // Here an unset login flag defaults to true, so it counts as logged in.
        if (!(boolean) SPUtils.get("is_login", true)) {
            helper.setVisible(R.id.tv_login, true);
        } else {
            //一个规格
            if (item.getYcGoodsSkuList().size() == 1) {
                helper.setVisible(R.id.type_1, true);
                helper.setText(R.id.tv_specifications, item.getYcGoodsSkuList().get(0).getSkuName());
                helper.setText(R.id.tv_one_price, item.getYcGoodsSkuList().get(0).getSaleOnePrice() + "/" + item.getYcGoodsSkuList().get(0).getUnitDictLabel());
                helper.setText(R.id.tv_num, "" + item.getYcGoodsSkuList().get(0).getNum());
                helper.setImageResource(R.id.iv_jian, item.getYcGoodsSkuList().get(0).getNum() == 0 ? R.mipmap.icon_jian_0 : R.mipmap.icon_jian_1);
            }
            //多个规格
            else {
                helper.setVisible(R.id.type_2, true);
                RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
                // A fresh layout manager and nested adapter are built on every bind.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mSpecificationsAdapter = new SpecificationsAdapter(item.getYcGoodsSkuList());
                recyclerView.setAdapter(mSpecificationsAdapter);
                // drop the listener from an earlier bind so each click is handled once
                Object oldListener = recyclerView.getTag(R.id.item_recyclerview);
                if (oldListener instanceof RecyclerView.OnItemTouchListener) {
                    recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
                }
                // Attached as an item touch listener and capturing this bind's item, so it changes
                // that record's SKU counts.
                OnItemChildClickListener listener = new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Starting from a count of 2, plus stores 3 and minus stores 1. At 0,
                        // minus logs and returns with no redraw.
                        int count = item.getYcGoodsSkuList().get(position).getNum();
                        LogUtils.e(count);
                        // Clicks on other child ids change nothing but still redraw.
                        switch (view.getId()) {
                            case R.id.iv_jia1:
                                item.getYcGoodsSkuList().get(position).setNum(count + 1);
                                break;
                            case R.id.iv_jian1:
                                if (count == 0) {
                                    LogUtils.e("已经为0了，不能在减了");
                                    return;
                                } else {
                                    count--;
                                    item.getYcGoodsSkuList().get(position).setNum(count);
                                }
                                break;
                        }
                        mSpecificationsAdapter.notifyDataSetChanged();
                        // Redraws every row, so convert runs again and rebuilds the nested lists
                        // with the new counts.
                        refresh();
                    }
                };
                recyclerView.addOnItemTouchListener(listener);
                recyclerView.setTag(R.id.item_recyclerview, listener);
            }
        }
        // Registered on every bind, whichever block is visible.
        helper.addOnClickListener(R.id.iv_jian).addOnClickListener(R.id.iv_jia);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
