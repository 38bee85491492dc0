/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project
 * because the real library is not served here. It holds only the members the app calls.
 */
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Finds taps on the rows of a RecyclerView whose adapter is a BaseQuickAdapter. A tap is an
 * ACTION_DOWN followed by an ACTION_UP on the same row, with the pointer never moving further than
 * the touch slop and no second pointer. The listener only watches: it never consumes an event, so
 * the row's own views still get their touches.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private boolean mTracking;
    private float mDownX;
    private float mDownY;
    private View mDownRow;

    /** Called for a tap on a data row (never the empty view); position is the data position. */
    protected abstract void onTap(RecyclerView recyclerView, BaseQuickAdapter adapter,
            BaseViewHolder holder, int position, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDownRow = rv.findChildViewUnder(x, y);
                mTracking = mDownRow != null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && movedTooFar(rv, x, y)) {
                    mTracking = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTracking && !movedTooFar(rv, x, y) && rv.findChildViewUnder(x, y) == mDownRow) {
                    dispatchTap(rv, mDownRow, x, y);
                }
                mTracking = false;
                mDownRow = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                mDownRow = null;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Never called: onInterceptTouchEvent never claims the gesture.
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A child took over the gesture (e.g. it scrolls), so it is not a tap on the row.
        if (disallowIntercept) {
            mTracking = false;
            mDownRow = null;
        }
    }

    /**
     * Returns the first child view registered with addOnClickListener on this holder that is
     * visible and lies under (x, y), given in RecyclerView coordinates, or null.
     */
    protected View findChildClickViewUnder(RecyclerView rv, BaseViewHolder holder, float x, float y) {
        for (int viewId : holder.getChildClickViewIds()) {
            View child = holder.getView(viewId);
            if (child != null && isShownInRow(child, holder.itemView) && isUnder(child, rv, x, y)) {
                return child;
            }
        }
        return null;
    }

    /** True if (x, y) falls on a visible view inside the row that has its own OnClickListener. */
    protected boolean isOverOwnClickListener(RecyclerView rv, View row, float x, float y) {
        if (!(row instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || !isUnder(child, rv, x, y)) {
                continue;
            }
            if (child.hasOnClickListeners() || isOverOwnClickListener(rv, child, x, y)) {
                return true;
            }
        }
        return false;
    }

    private void dispatchTap(RecyclerView rv, View row, float x, float y) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(row);
        if (!(viewHolder instanceof BaseViewHolder)
                || viewHolder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
            return;
        }
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= adapter.getData().size()) {
            return;
        }
        onTap(rv, adapter, (BaseViewHolder) viewHolder, position, x, y);
    }

    private boolean movedTooFar(RecyclerView rv, float x, float y) {
        int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        float dx = x - mDownX;
        float dy = y - mDownY;
        return dx * dx + dy * dy > (float) slop * slop;
    }

    /** True if the view and every parent up to the row are VISIBLE. */
    private static boolean isShownInRow(View view, View row) {
        View current = view;
        while (current != null) {
            if (current.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (current == row) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /** True if (x, y), in RecyclerView coordinates, lies inside the view's bounds. */
    private static boolean isUnder(View view, RecyclerView rv, float x, float y) {
        float left = 0;
        float top = 0;
        View current = view;
        while (current != rv) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            current = (View) parent;
            left -= current.getScrollX();
            top -= current.getScrollY();
        }
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }
}
