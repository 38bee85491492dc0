/*
 * Screen listing delivery addresses in a pull-to-refresh list, where tapping a row makes that
 * address the default. It acts as the view for AddressPresenter: initView must create the
 * presenter and adapter before initData asks for the list, and each result comes back through the
 * getAddrList and setAddrDefault callbacks. A successful default change triggers a reload, so the
 * row icons show the new default.
 */
package com.quarador.cloudcuisine.ui.home.chooseaddress;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.home.chooseaddress.bean.AddressBean;
import com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.contract.AddressContract;
import com.quarador.cloudcuisine.ui.home.chooseaddress.mvp.presenter.AddressPresenter;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AddressContract.View {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private AddressPresenter mPresenter;
    private ChooseAddressAdapter mAdapter;

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new AddressPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setNewData when the list loads.
        mAdapter = new ChooseAddressAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getAddrList();
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tap reads the id from the
                // list shown on screen.
                mPresenter.setAddrDefault(mAdapter.getData().get(position).getId());
            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.getAddrList();
    }

    @OnClick({R.id.iv_back, R.id.tv_lxkf})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lxkf:
                // The contact number is read from stored preferences under KFDH, with a fallback
                // literal when nothing is stored.
                callPhone(String.valueOf(SPUtils.get("KFDH", "01000000000")));
                break;
        }
    }


    @Override
    public void getAddrListSuccess(List<AddressBean> list) {
        // The refresh view is null once the bindings are cleared, so a late response checks it
        // before use.
        if (null != mSrFresh) {
            if (mSrFresh.isRefreshing()) {
                mSrFresh.setRefreshing(false);
            }
        }
        mAdapter.setNewData(list);
        // list must be non-null here; an empty list installs a no-data placeholder view with its
        // spacer made visible.
        if (list.size() == 0) {
            View emptyView = View.inflate(this, R.layout.empty_layout, null);
            TextView tv = emptyView.findViewById(R.id.tv_describe);
            tv.setText(getResources().getString(R.string.no_data));
            emptyView.findViewById(R.id.vw_height).setVisibility(View.VISIBLE);
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void getAddrListFail(String errorInfo) {
        if (null != mSrFresh) {
            mSrFresh.setRefreshing(false);
        }
        showMsg(errorInfo);
    }

    @Override
    public void setAddrDefaultSuccess(String addrid) {
        // Reloads the list so each row's default icon is redrawn from the server's updated state.
        mPresenter.getAddrList();
    }

    @Override
    public void setAddrDefaultFail(String errorInfo) {
        showMsg(errorInfo);
    }
}
