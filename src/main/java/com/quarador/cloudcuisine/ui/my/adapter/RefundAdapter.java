/*
 * Binds each after-sales record to an item_refund row, choosing the labels, the status colour and
 * which action views appear from the record's state fields. Records with state "0" are shown as
 * refunds and follow refundStatus. All other records are after-sales requests and follow
 * afterStatus, then applyType or handleState. Each row also fills a nested three-column grid with
 * up to three order lines through RefundListAdapter. It registers tv_scjl, tv_qxsh and tv_qxtk so
 * that taps on them reach the host's child-click listener.
 */
package com.quarador.cloudcuisine.ui.my.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;

import java.util.ArrayList;
import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<AfterListBean.RecordsBean, BaseViewHolder> {
    public RefundAdapter(@Nullable List<AfterListBean.RecordsBean> data) {
        super(R.layout.item_refund, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AfterListBean.RecordsBean item) {
        helper.setText(R.id.tv_id,item.getApplyNo()); // 1. 退款单号 2. 售后单号

        // Rows are recycled, so all four optional views are hidden first and each branch below
        // turns on only what its state needs; without this, a reused row could keep a view that
        // was shown for the record bound to it before.
        helper.setVisible(R.id.tv_price,false);
        helper.setVisible(R.id.tv_scjl,false);
        helper.setVisible(R.id.tv_qxsh,false);
        helper.setVisible(R.id.tv_qxtk,false);
        if(item.getState().equals("0")){ // 退款
            helper.setText(R.id.tv_name,"退款单号：");
            // The refunded amount is written for every refund, but tv_price becomes visible only
            // in the success case.
            helper.setText(R.id.tv_price,"已退款￥"+item.getRefundFee());
            // A refundStatus other than "-1", "0" or "1" matches no case, so tv_state keeps
            // whatever text and colour the bound view already had.
            switch (item.getRefundStatus()){
                case "-1": // 失败
                    helper.setText(R.id.tv_state,"退款失败");
                    helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.color999999));
                    helper.setVisible(R.id.tv_scjl,true);
                    break;
                case "0": // 中
                    helper.setText(R.id.tv_state,"退款中");
                    helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.color999999));
                    helper.setVisible(R.id.tv_qxtk,true);
                    break;
                case "1": // 成功
                    helper.setText(R.id.tv_state,"退款成功");
                    helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.colorFC7E01));
                    helper.setVisible(R.id.tv_price,true);
                    helper.setVisible(R.id.tv_scjl,true);
                    break;
            }
        }else { // 售后
            helper.setText(R.id.tv_name,"售后单号：");
            // Only afterStatus "1" counts as in progress; any other value is shown as finished,
            // with the other colour.
            helper.setText(R.id.tv_state,item.getAfterStatus().equals("1")?"售后中":"售后完成");
            helper.setTextColor(R.id.tv_state,item.getAfterStatus().equals("1")?
                    mContext.getResources().getColor(R.color.color999999):mContext.getResources().getColor(R.color.colorFC7E01));
            // tv_qxsh and tv_scjl take opposite visibility, so exactly one of them shows on an
            // after-sales row.
            helper.setVisible(R.id.tv_qxsh,item.getAfterStatus().equals("1"));
            helper.setVisible(R.id.tv_scjl,!item.getAfterStatus().equals("1"));
            helper.setVisible(R.id.tv_price,true);
            // While the request is in progress, tv_price names the requested type from applyType;
            // once it is finished, tv_price names the outcome from handleState.
            if(item.getAfterStatus().equals("1")){
                switch (item.getApplyType()){
                    case "1":
                        helper.setText(R.id.tv_price,"申请退款");
                        break;
                    case "2":
                        helper.setText(R.id.tv_price,"申请退货退款");
                        break;
                    case "3":
                        helper.setText(R.id.tv_price,"申请商品补发");
                        break;
                    case "4":
                        helper.setText(R.id.tv_price,"其他售后");
                        break;
                }
            }else {
                switch (item.getHandleState()){
                    case "1":
                        helper.setText(R.id.tv_price,"退款");
                        break;
                    case "2":
                        helper.setText(R.id.tv_price,"退货退款");
                        break;
                    case "3":
                        helper.setText(R.id.tv_price,"供应商补发");
                        break;
                    case "4":
                        helper.setText(R.id.tv_price,"已处理");
                        break;
                    case "5":
                        helper.setText(R.id.tv_price,"不同意");
                        break;
                }
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        List<AfterListBean.RecordsBean.YcOrderDetailsBean> shownDetails = new ArrayList<>();
        // The grid holds at most three lines: with two details both are shown, and with five only
        // indexes 0 to 2 are shown.
        if(item.getYcOrderDetails().size()<4){
            shownDetails.addAll(item.getYcOrderDetails());
        }else {
            shownDetails.add(item.getYcOrderDetails().get(0));
            shownDetails.add(item.getYcOrderDetails().get(1));
            shownDetails.add(item.getYcOrderDetails().get(2));
        }

        // A new child adapter is attached on every bind, so the grid never holds lines from a
        // record that was bound earlier.
        recyclerView.setAdapter(new RefundListAdapter(shownDetails));

        // All three views are registered on every bind, whatever their current visibility.
        helper.addOnClickListener(R.id.tv_scjl).addOnClickListener(R.id.tv_qxsh).addOnClickListener(R.id.tv_qxtk);
    }
}
