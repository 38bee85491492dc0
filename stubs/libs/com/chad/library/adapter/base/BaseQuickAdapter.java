/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this project
 * because the real library is not served here. It holds only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter with one row layout. Subclasses fill a row in convert(). The data list is kept by
 * reference (not copied). While the list is empty and an empty view is set, that view is shown as
 * the only item. With a load-more listener set, binding the last data row asks for the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the item that shows the empty view. Data rows use type 0. */
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int DATA_VIEW = 0;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** The context of the RecyclerView, set when the first view holder is created. */
    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    private View mEmptyView;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnd;
    private boolean mLoading;
    private int mLoadRequestId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    /** Replaces the list (null means empty) and turns load-more back on. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnd = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    /** Appends to the current list. */
    public void addData(Collection<? extends T> newData) {
        boolean wasShowingEmptyView = isShowingEmptyView();
        int start = mData.size();
        mData.addAll(newData);
        if (wasShowingEmptyView) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /** The list the adapter shows (never null). */
    public List<T> getData() {
        return mData;
    }

    /** Sets the view shown as the single item while the list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Sets the listener asked for the next page when the last data row is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** No more pages: load-more stays off until setNewData. */
    public void loadMoreEnd() {
        mLoadMoreEnd = true;
        mLoading = false;
    }

    /** The requested page arrived: the next bind of the last row may ask again. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** The requested page failed: the next bind of the last row may ask for it again. */
    public void loadMoreFail() {
        mLoading = false;
    }

    @Override
    public int getItemCount() {
        return isShowingEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowingEmptyView() ? EMPTY_VIEW : DATA_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // A fresh container per holder; the empty view itself is moved into it on bind.
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(container);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            putEmptyViewInto((ViewGroup) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestLoadMoreIfAllowed();
        }
    }

    private boolean isShowingEmptyView() {
        return mData.isEmpty() && mEmptyView != null;
    }

    private void putEmptyViewInto(ViewGroup container) {
        if (mEmptyView == null || mEmptyView.getParent() == container) {
            return;
        }
        if (mEmptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        }
        container.removeAllViews();
        container.addView(mEmptyView);
    }

    private void requestLoadMoreIfAllowed() {
        if (mLoadMoreListener == null || mLoadMoreEnd || mLoading) {
            return;
        }
        mLoading = true;
        final int requestId = ++mLoadRequestId;
        // Posted so the app's listener never runs inside a RecyclerView layout pass.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped if setNewData, loadMoreEnd, loadMoreComplete or loadMoreFail came first,
                // or a newer request replaced this one.
                if (requestId == mLoadRequestId && mLoading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }
}
