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
 * Attach with RecyclerView.addOnItemTouchListener. Reports a tap on a visible child view whose id
 * the row's holder registered with addOnClickListener, with that child view and the row's data
 * position. Taps elsewhere on the row are ignored.
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onTap(RecyclerView recyclerView, BaseQuickAdapter adapter,
            BaseViewHolder holder, int position, float x, float y) {
        View child = findChildClickViewUnder(recyclerView, holder, x, y);
        if (child != null) {
            onSimpleItemChildClick(adapter, child, position);
        }
    }
}
