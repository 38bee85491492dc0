// Stand-in for the LayoutManager-FlowLayout library (not served here), written for this project: only the members the app calls.
package com.library.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items left to right and starts a new row when the next item would not fit in the width
 * left. All items are laid out (the lists it serves are short); the rows scroll vertically when
 * they are taller than the RecyclerView, and a wrap_content RecyclerView takes the rows' height.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int mScrollOffset;
    private int mContentHeight;

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        boolean unlimitedWidth = getWidthMode() == View.MeasureSpec.UNSPECIFIED;
        int rowStart = getPaddingLeft();
        int rowEnd = getWidth() - getPaddingRight();
        int x = rowStart;
        int y = getPaddingTop();
        int rowHeight = 0;
        mScrollOffset = Math.max(0, mScrollOffset);
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (!unlimitedWidth && x > rowStart && x + width > rowEnd) {
                x = rowStart;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y - mScrollOffset, x + width, y + height - mScrollOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        mContentHeight = y + rowHeight - getPaddingTop();
        int clamped = Math.min(mScrollOffset, maxScroll());
        if (clamped != mScrollOffset) {
            offsetChildrenVertical(mScrollOffset - clamped);
            mScrollOffset = clamped;
        }
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScroll() {
        if (getHeightMode() == View.MeasureSpec.UNSPECIFIED) {
            return 0;
        }
        return Math.max(0, mContentHeight - visibleHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxScroll()));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            mScrollOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(mContentHeight, visibleHeight());
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return visibleHeight();
    }
}
