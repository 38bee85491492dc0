/*
 * Shows a paged, pull-to-refresh list of after-sale records and lets the user cancel an after-sale
 * request, cancel a refund, delete a record, or open a record's detail screen. The presenter
 * fetches pages and runs the three actions, then answers through the RefundContract.View callbacks
 * below. initData and initEvent rely on mPresenter and mAdapter, which initView creates. mList is
 * the one list shared with the adapter, and current is the page number shared by refresh,
 * load-more and the result callbacks. Each successful action reloads the list from page 1.
 */
package com.quarador.cloudcuisine.ui.my;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.my.adapter.RefundAdapter;
import com.quarador.cloudcuisine.ui.my.bean.AfterListBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.RefundContract;
import com.quarador.cloudcuisine.ui.my.mvp.presenter.RefundPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, RefundContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RefundPresenter mPresenter;
    /**
     * Page number of the latest list request. It starts at 1, a refresh sets it back to 1, each
     * load-more raises it before the request, and a failed later page lowers it again, so the
     * callbacks can tell a first page from a later one.
     */
    int current = 1;
    /**
     * Backing list given to the adapter in initView. It is cleared and appended in place rather
     * than replaced, so the adapter keeps the same instance, and the click handlers read records
     * from it by adapter position.
     */
    List<AfterListBean.RecordsBean> mList = new ArrayList<>();
    RefundAdapter mAdapter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new RefundPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundAdapter(mList);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getAfterList(current);
    }

    @Override
    protected void initEvent() {

        mSrFresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // Child-view clicks are routed by the clicked view's id. Each action opens a confirmation
        // dialog that can't be dismissed and sends the row's apply number to the presenter only
        // when the chosen button is not the cancel position. The click is dropped when
        // Common.isFastClick() returns false.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_qxsh://取消售后
                        if (!Common.isFastClick()) {
                            return;
                        }
                        new AlertView("确认取消售后", null, "取消", new String[]{"确定"}, null, RefundActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doCancelAfter(mList.get(i).getApplyNo());

                                }
                            }
                        }).setCancelable(false).show();

                        break;
                    case R.id.tv_qxtk://取消退款
                        if (!Common.isFastClick()) {
                            return;
                        }
                        new AlertView("确认取消退款", null, "取消", new String[]{"确定"}, null, RefundActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doCancelRefund(mList.get(i).getApplyNo());

                                }
                            }
                        }).setCancelable(false).show();

                        break;
                    case R.id.tv_scjl://删除记录
                        if (!Common.isFastClick()) {
                            return;
                        }
                        new AlertView("删除记录", null, "取消", new String[]{"确定"}, null, RefundActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doDelAfter(mList.get(i).getApplyNo());

                                }
                            }
                        }).setCancelable(false).show();
                        showMsg("删除记录");
                        break;
                }
            }
        });
        mRecyclerview.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!Common.isFastClick()) {
                    return;
                }
                // The apply number goes as a String extra under the key "id". Joining it with ""
                // makes a String whatever its type, and gives "null" if the value is null.
                startActivity(new Intent(RefundActivity.this, RefundDetailActivity.class).putExtra("id", "" + mList.get(i).getApplyNo()));
            }
        });
    }

    @OnClick({R.id.toobar_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh() {
        current = 1;
        mPresenter.getAfterList(current);
    }


    @Override
    public void onLoadMoreRequested() {
        // Pre-increments so the request asks for the next page; getAfterListFail undoes the
        // increment if that page fails.
        mPresenter.getAfterList(++current);
    }

    @Override
    public void getAfterListSuccess(AfterListBean data) {
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }

        if (null == data && 1 == current) {
            ShowEmptyLayout();
            // An empty first page gets the empty view and stops here.
            return;
        }
        // A null later page means there are no more pages.
        if (null == data) {
            mAdapter.loadMoreEnd();
            return;
        }

        // On page 1 the old records are dropped first, so a refresh replaces the list instead of
        // appending to it.
        if (1 == current) {
            mList.clear();
        }
        mList.addAll(data.getRecords());
        mAdapter.notifyDataSetChanged();
        if (1 == current) {
            if (0 == data.getRecords().size()) {
                ShowEmptyLayout();
            }
        }
        // A page with fewer than 10 records counts as the last. For example, 25 records arrive as
        // 10, 10 and 5, and the third page ends load-more. A last page of exactly 10 leaves
        // load-more open, and the next reply ends it: an empty page through this check, or null
        // through the branch above.
        if (10 > data.getRecords().size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getAfterListFail(String message) {
        if (mSrFresh != null && mSrFresh.isRefreshing()) {
            mSrFresh.setRefreshing(false);
        }
        // A failed later page is asked for again: the page number goes back and load-more is open.
        if (1 < current) {
            current--;
            mAdapter.loadMoreFail();
        }
        // A failed first page keeps current at 1, leaves the load-more state as it was and only
        // shows the message.
        showMsg(message);

    }

    @Override
    public void doCancelAfterSuccess(String data) {
        showMsg("操作成功");
        // Reloads from page 1 so the list shows the changed record; doCancelRefundSuccess and
        // doDelAfterSuccess do the same.
        onRefresh();
    }

    @Override
    public void doCancelAfterFail(String message) {
        showMsg(message);

    }

    @Override
    public void doCancelRefundSuccess(String data) {
        showMsg("操作成功");
        onRefresh();


    }

    @Override
    public void doCancelRefundFail(String message) {
        showMsg(message);
    }

    @Override
    public void doDelAfterSuccess(String data) {
        showMsg("操作成功");
        onRefresh();


    }

    @Override
    public void doDelAfterFail(String message) {
        showMsg(message);

    }


    /*显示空数据*/
    private void ShowEmptyLayout() {
        // A fresh empty view is inflated without a parent on each call and set on the adapter.
        View view = View.inflate(this, R.layout.empty_layout, null);
        mAdapter.setEmptyView(view);
    }

}
