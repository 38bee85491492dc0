/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project
 * because the real library is not served here. It holds only the members the app calls.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Attach with RecyclerView.addOnItemTouchListener. Reports a tap on a data row with the row's
 * view and its data position. A tap on a registered child-click view, or on a view of the row that
 * has its own OnClickListener, belongs to that view and is not reported here.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onTap(RecyclerView recyclerView, BaseQuickAdapter adapter,
            BaseViewHolder holder, int position, float x, float y) {
        if (findChildClickViewUnder(recyclerView, holder, x, y) != null
                || isOverOwnClickListener(recyclerView, holder.itemView, x, y)) {
            return;
        }
        onSimpleItemClick(adapter, holder.itemView, position);
    }
}
