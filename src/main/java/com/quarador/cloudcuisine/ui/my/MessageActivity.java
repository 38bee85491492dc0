/*
 * Shows a scrolling list of message strings, with pull-to-refresh and load-more hooks that both
 * lead into getData. The rows live in mList, which the adapter is built on, so getData changes
 * that list in place and then notifies the adapter. onRefresh empties the list first, while
 * load-more appends to it.
 */
package com.quarador.cloudcuisine.ui.my;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.my.adapter.MessageAdapter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private List<String> mList = new ArrayList<>();
    private MessageAdapter mAdapter;
    @Override
    protected void initView() {
        // Stretches the placeholder view to the status bar's height.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mList, and getData notifies it after each change to that list.
        mAdapter = new MessageAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_message;
    }


    @Override
    public void onRefresh() {
        mList.clear();
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    private void getData() {
        // Stops the refresh spinner first, so a pull-to-refresh ends even though the new rows are
        // added straight away.
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }

        mList.addAll(getStringList());

        // Posting defers the notify to a later pass of this thread's message loop, after the
        // current callback has returned; loadMoreEnd then marks the list as having no further
        // pages.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreEnd();
            }
        });
    }
}
