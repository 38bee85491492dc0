/*
 * Shows one paged list of orders, chosen by the id handed to newInstance, and turns taps on each
 * row's buttons into presenter calls for payment, refund, after-sales, receipt confirmation,
 * reminders and deletion. Loading goes from onRefresh and onLoadMoreRequested into
 * OrderListPresenter, which answers through the getOrderList callbacks, and those callbacks keep
 * the page counter current in step. The tapped row's id is kept in orderId and read later by the
 * refund and after-sales popups, which share the type field for their selected reason. Payment
 * hands the presenter's order string to the Alipay SDK on a worker thread, and the result comes
 * back through mHandler.
 */
package com.quarador.cloudcuisine.ui.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseFragment;
import com.quarador.cloudcuisine.ui.login.LoginActivity;
import com.quarador.cloudcuisine.ui.main.MainActivity;
import com.quarador.cloudcuisine.ui.order.adapter.OrderListAdapter;
import com.quarador.cloudcuisine.ui.order.bean.ApplyBean;
import com.quarador.cloudcuisine.ui.order.bean.NoThinkBean;
import com.quarador.cloudcuisine.ui.order.bean.OrderListBean;
import com.quarador.cloudcuisine.ui.order.mvp.contract.OrderLsitContract;
import com.quarador.cloudcuisine.ui.order.mvp.presenter.OrderListPresenter;
import com.quarador.cloudcuisine.ui.shoppingcart.PaySuccessfulActivity;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PayResult;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.RefreshCartNumEvent;
import com.quarador.cloudcuisine.util.RxBus;
import com.quarador.cloudcuisine.util.SPUtils;

import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the MVP view for OrderListPresenter and as the listener for both pull-to-refresh and
 * the adapter's load-more; the presenter callbacks below end in a message, a reload, a list update
 * or the start of payment.
 */
public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderLsitContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.sr_fresh)
    SwipeRefreshLayout mSrFresh;

    private OrderListAdapter mAdapter;
    /**
     * 1-based number of the last page asked for. It is reset to 1 on refresh, raised before each
     * load-more and lowered again when a later page fails.
     */
    private int current = 1;
    /**
     * Id of the row whose button was last tapped. It is set before any button case runs, so the
     * popups' submit handlers know which order they act on.
     */
    private String orderId;

    private OrderListPresenter mPresenter;
    private Subscription rxSubscription;
    /**
     * The what value that tags the pay result message from doPay, so handleMessage can pick it
     * out.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the looper of the thread that creates the fragment, so a result sent from the pay
     * thread is handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG://支付宝返回此次支付结果
                    // A list the user left while paying starts nothing.
                    if (!isAdded()) {
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(new Intent(getActivity(), PaySuccessfulActivity.class));
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        showMsg("支付未成功" + resultInfo);
                        Log.e("ZHL", "handleMessage: " + resultInfo);
                        SPUtils.put("main_page", 3);
                        // Any status other than 9000 leaves the list for MainActivity, with
                        // main_page stored as 3 before the start.
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    break;
            }
        }
    };

    /**
     * Stores the list id under "id" in the arguments. getID reads it back without a null check for
     * every page request, so the fragment has to be built here and not with a bare constructor.
     */
    public static OrderListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getID() {
        return getArguments().getString("id");
    }

    @Override
    protected int setFragmentLayoutID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // The presenter, the adapter and both popups are built here. initEvent and the refresh
        // path dereference mAdapter and mPresenter, so they rely on this method having run first.
        mPresenter = new OrderListPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive later through setNewData and addData in
        // getOrderListSuccess.
        mAdapter = new OrderListAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
        initShWindow();
        initTkWindow();
        // The empty layout is installed up front, so the list shows it until a first page with
        // records arrives.
        ShowEmptyLayout();
    }

    @Override
    protected void initData() {
        // Loads the page held in current, which starts at 1, and only for a logged-in user whose
        // is_auth value is "1". Otherwise nothing is requested here.
        if ((Boolean) SPUtils.get("is_login", false) && ((String) SPUtils.get("is_auth", "-1")).equals("1")) {
            mPresenter.getOrderList(getID(), current);
        }
    }

    @Override
    protected void initEvent() {
        mSrFresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        //item事件
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                orderId = mAdapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_lxkf://联系客服
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // callPhone gets the stored KFDH value, or the literal default passed to
                        // SPUtils.get when none is stored.
                        callPhone(String.valueOf(SPUtils.get("KFDH", "000000000000")));
                        break;
                    case R.id.tv_zf://支付
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // Only asks the presenter for the pay string. The payment itself starts in
                        // alipaySuccess, which passes that string to doPay.
                        mPresenter.alipay(mAdapter.getData().get(position).getId());
                        break;
                    case R.id.tv_sqtk://申请退款
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // The refund popup reads orderId, set above, when its submit button is
                        // pressed.
                        showTKWindow();
                        break;
                    case R.id.tv_qrsh://确认收货
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // The action runs only when a button other than cancel is picked, and
                        // setCancelable(false) keeps the dialog from closing when the user taps
                        // outside it.
                        new AlertView("确认收货", null, "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int i) {
                                //点击item触发
                                if (i != AlertView.CANCELPOSITION)
                                    mPresenter.doSign(mAdapter.getData().get(position).getId());
                            }
                        }).setCancelable(false).show();
                        break;
                    case R.id.tv_txfh://提醒发货
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // Same confirmation pattern. A successful reminder only shows a message
                        // and does not reload the list.
                        new AlertView("提醒发货", null, "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int i) {
                                //点击item触发
                                if (i != AlertView.CANCELPOSITION)
                                    mPresenter.doRemind(mAdapter.getData().get(position).getId());
                            }
                        }).setCancelable(false).show();
                        break;
                    case R.id.tv_sqsh://申请售后
                        if (!Common.isFastClick()) {
                            return;
                        }
                        showSHWindow();
                        break;
                    case R.id.tv_scjl://删除记录
                        if (!Common.isFastClick()) {
                            return;
                        }
                        // Same confirmation pattern. On success, doOrderDeleteSuccess reloads from
                        // page 1, so the removed row disappears.
                        new AlertView("删除记录", null, "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int i) {
                                //点击item触发
                                if (i != AlertView.CANCELPOSITION)
                                    mPresenter.doOrderDelete(mAdapter.getData().get(position).getId());
                            }
                        }).setCancelable(false).show();
                        break;
                }
            }
        });
        // Tapping the row itself opens the detail screen for its id. An order whose status is "9"
        // opens nothing.
        mRecyclerview.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (!mAdapter.getData().get(i).getOrderStatus().equals("9")) {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", mAdapter.getData().get(i).getId()));
                }
            }
        });
        // Listens on RxBus for refresh events. Only an event with type -1 and code "3" reloads the
        // list, and only for a logged-in user, while onRefresh still checks is_auth. The
        // subscription is released in onDestroyView.
        rxSubscription = RxBus.getDefault().toObservable(RefreshCartNumEvent.class).subscribe(new Action1<RefreshCartNumEvent>() {
            @Override
            public void call(RefreshCartNumEvent event) {
                if (event.getType() == -1 && event.getCode().equals("3")) {
                    if ((Boolean) SPUtils.get("is_login", false))
                        onRefresh();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Uses the same login and is_auth check as initData. A user who fails it gets an emptied
        // list, load-more closed and the empty layout.
        if ((Boolean) SPUtils.get("is_login", false) && ((String) SPUtils.get("is_auth", "-1")).equals("1")) {
            // Resetting to 1 makes the next success replace the rows instead of adding to them.
            current = 1;
            mPresenter.getOrderList(getID(), current);
        } else {
            // The spinner is stopped here because no request will finish to stop it.
            if (mSrFresh != null)
                if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);
            // Passing null clears the rows, so a user who is no longer logged in sees none of the
            // earlier orders.
            mAdapter.setNewData(null);
            mAdapter.loadMoreEnd();
            ShowEmptyLayout();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request; getOrderListFail rolls it back if the
        // request fails.
        current++;
        mPresenter.getOrderList(getID(), current);
    }

    /**
     * The current parameter is the page number passed back by the presenter. It hides the field of
     * the same name and decides between replacing and adding rows.
     */
    @Override
    public void getOrderListSuccess(int current, OrderListBean bean) {
        if (mSrFresh != null)
            if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);
        // Only an empty first page shows the empty layout. A null bean on a later page ends
        // load-more.
        if (bean == null && 1 == current) {
            ShowEmptyLayout();
            return;
        }
        if (bean == null) {
            mAdapter.loadMoreEnd();
            return;
        }
        if (1 == current) {
            // The list change is posted to a Handler, so it runs after this method has returned,
            // when the load-more state below is already set.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setNewData(bean.getRecords());
                }
            });
        } else {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addData(bean.getRecords());
                }
            });
        }
        // An empty first page still clears the rows through the posted setNewData, and then the
        // empty layout is shown.
        if (1 == current && bean.getRecords().size() == 0)
            ShowEmptyLayout();
        // Pages are taken to hold 10 rows. A short page ends load-more and a full one keeps it
        // open: 7 records on page 2 ends the list, while exactly 10 lets the next scroll ask for
        // page 3, which ends it if it comes back short.
        if (10 > bean.getRecords().size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Builds a new empty view on each call and installs it on the adapter. The button shown
     * depends on the login state read at call time, so each call also replaces a view built for
     * the old state.
     */
    private void ShowEmptyLayout() {
        View view = View.inflate(getActivity(), R.layout.empty_order_layout, null);
        TextView tv_describe = view.findViewById(R.id.tv_describe);
        TextView type_1 = view.findViewById(R.id.type_1);
        TextView type_2 = view.findViewById(R.id.type_2);
        if ((Boolean) SPUtils.get("is_login", false)) {
            type_1.setVisibility(View.VISIBLE);
            type_2.setVisibility(View.GONE);
        } else {
            type_1.setVisibility(View.GONE);
            type_2.setVisibility(View.VISIBLE);
        }

        View vw_height = view.findViewById(R.id.vw_height);
        vw_height.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(view);

        // A logged-in user is sent to MainActivity, with main_page stored as 0 before the start.
        type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put("main_page", 0);
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
        type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen and then backs out of the current activity.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void getOrderListFail(String msg) {
        if (mSrFresh != null)
            if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);
        // A failed later page is asked for again: the page number goes back and load-more is open.
        if (current > 1) {
            current--;
            mAdapter.loadMoreFail();
        }
        // The message is shown for every failure. On page 1, current stays at 1 and the rows
        // already shown are kept.
        showMsg(msg);
    }

    @Override
    public void doRemindSuccess(String msg) {
        showMsg(msg);
    }

    @Override
    public void doRemindFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doSignSuccess(String msg) {
        showMsg(msg);
        // A confirmed receipt reloads from page 1, so the row shows its new state.
        onRefresh();
    }

    @Override
    public void doSignFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderDeleteSuccess(String msg) {
        showMsg(msg);
        onRefresh();
    }

    @Override
    public void doOrderDeleteFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderNoThankSuccess(String msg) {
        // The list reloads only when the user closes this dialog; its single button, whatever the
        // index, triggers the reload.
        new AlertView("提交成功", null, null, new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                //点击item触发
                onRefresh();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void doOrderNoThankFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void alipaySuccess(String orderInfo) {
        // orderInfo is the string the presenter returned for the tapped order, and doPay hands it
        // to the SDK.
        doPay(orderInfo);
    }

    @Override
    public void alipayFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderApplySuccess(String msg) {
        // Same as the refund result: the reload runs when the dialog's only button is pressed.
        new AlertView("提交成功", null, null, new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                //点击item触发
                onRefresh();
            }
        }).setCancelable(false).show();
    }

    @Override
    public void doOrderApplyFail(String msg) {
        showMsg(msg);
    }

    /**
     * Runs PayTask.payV2 on a new thread and sends the returned map to mHandler as a SDK_PAY_FLAG
     * message. The outcome is handled in handleMessage, not here.
     */
    private void doPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rxSubscription is created in initEvent, so this relies on initEvent having run for this
        // view.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        // Stops the adapter's timers along with the view.
        mAdapter.cancelAllTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back from payment, the detail screen or
        // login shows fresh data.
        onRefresh();
    }

    /**
     * The after-sales popup is built once in initShWindow and then reused; img_0 to img_3 mark
     * which of its four reasons is chosen.
     */
    private View mShView;
    private ImageView img_0;
    private ImageView img_1;
    private ImageView img_2;
    private ImageView img_3;
    private PopupWindow mSHWindow;

    /**
     * 售后
     */
    private void initShWindow() {
        mShView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_sh, null, false);
        LinearLayout ll_0 = mShView.findViewById(R.id.ll_0);
        LinearLayout ll_1 = mShView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = mShView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = mShView.findViewById(R.id.ll_3);
        img_0 = mShView.findViewById(R.id.img_0);
        img_1 = mShView.findViewById(R.id.img_1);
        img_2 = mShView.findViewById(R.id.img_2);
        img_3 = mShView.findViewById(R.id.img_3);
        EditText et_content = mShView.findViewById(R.id.et_content);
        TextView tv_num = mShView.findViewById(R.id.tv_num);
        Common.setRecordsLength(et_content, tv_num, "200");
        ll_0.setOnClickListener(mSHonClickListener);
        ll_1.setOnClickListener(mSHonClickListener);
        ll_2.setOnClickListener(mSHonClickListener);
        ll_3.setOnClickListener(mSHonClickListener);

        ImageView iv_close = mShView.findViewById(R.id.iv_close);
        TextView cancel = mShView.findViewById(R.id.cancel);
        TextView sub = mShView.findViewById(R.id.sub);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSHWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSHWindow.dismiss();
            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type holds the 0-based choice, and the increment sends it 1-based: the third row
                // (ll_2, type 2) goes out as applyType "3". type is shared, so it is reset to 0 by
                // showSHWindow each time the popup opens.
                type++;
                ApplyBean bean = new ApplyBean();
                bean.setComment(et_content.getText().toString().trim());
                bean.setOrderId(orderId);
                bean.setApplyType(type + "");
                // The request is sent as ApplyBean JSON with the trimmed comment. The popup closes
                // without waiting for the answer, which arrives in doOrderApplySuccess or
                // doOrderApplyFail.
                mPresenter.doOrderApply(new Gson().toJson(bean));
                mSHWindow.dismiss();
            }
        });
        // The window covers the whole screen and is made focusable, so its comment field can take
        // keyboard input.
        mSHWindow = new PopupWindow(mShView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSHWindow.setBackgroundDrawable(new BitmapDrawable());
        mSHWindow.setOutsideTouchable(true);
        mSHWindow.setTouchable(true);
        mSHWindow.setAnimationStyle(R.style.MyPopWindowAnim); //设置动画
        mSHWindow.setFocusable(true);
    }

    private void showSHWindow() {
        // A freshly inflated layout is passed only as the anchor for showAtLocation, which places
        // the popup at the bottom.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_list, null);
        mSHWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Each opening resets the shared choice to the first reason and marks img_0 to match,
        // whatever was picked last time.
        type = 0;
        img_0.setImageResource(R.mipmap.icon_choose_1);
        img_1.setImageResource(R.mipmap.icon_choose_0);
        img_2.setImageResource(R.mipmap.icon_choose_0);
        img_3.setImageResource(R.mipmap.icon_choose_0);
    }

    /**
     * Selected reason index, 0 to 3, written by both popups' row listeners and read by both submit
     * handlers.
     */
    int type = 0;
    /**
     * Clears all four marks, then marks the tapped row and stores its index. A view id outside the
     * four cases leaves every mark cleared and type unchanged.
     */
    View.OnClickListener mSHonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            img_0.setImageResource(R.mipmap.icon_choose_0);
            img_1.setImageResource(R.mipmap.icon_choose_0);
            img_2.setImageResource(R.mipmap.icon_choose_0);
            img_3.setImageResource(R.mipmap.icon_choose_0);
            switch (view.getId()) {
                case R.id.ll_0:
                    type = 0;
                    img_0.setImageResource(R.mipmap.icon_choose_1);
                    break;
                case R.id.ll_1:
                    type = 1;
                    img_1.setImageResource(R.mipmap.icon_choose_1);
                    break;
                case R.id.ll_2:
                    type = 2;
                    img_2.setImageResource(R.mipmap.icon_choose_1);
                    break;
                case R.id.ll_3:
                    type = 3;
                    img_3.setImageResource(R.mipmap.icon_choose_1);
                    break;
            }
        }
    };


    /**
     * The refund popup is built the same way as the after-sales one, from pop_order_tk and with
     * its own marks.
     */
    private View mTkView;
    private ImageView img_tk_0;
    private ImageView img_tk_1;
    private ImageView img_tk_2;
    private ImageView img_tk_3;
    private PopupWindow mTKWindow;

    private void initTkWindow() {
        mTkView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_tk, null, false);
        LinearLayout ll_tk_0 = mTkView.findViewById(R.id.ll_tk_0);
        LinearLayout ll_tk_1 = mTkView.findViewById(R.id.ll_tk_1);
        LinearLayout ll_tk_2 = mTkView.findViewById(R.id.ll_tk_2);
        LinearLayout ll_tk_3 = mTkView.findViewById(R.id.ll_tk_3);
        img_tk_0 = mTkView.findViewById(R.id.img_tk_0);
        img_tk_1 = mTkView.findViewById(R.id.img_tk_1);
        img_tk_2 = mTkView.findViewById(R.id.img_tk_2);
        img_tk_3 = mTkView.findViewById(R.id.img_tk_3);
        EditText et_content_tk = mTkView.findViewById(R.id.et_content);
        TextView tv_num_tk = mTkView.findViewById(R.id.tv_num);
        Common.setRecordsLength(et_content_tk, tv_num_tk, "200");
        ll_tk_0.setOnClickListener(mTKonClickListener);
        ll_tk_1.setOnClickListener(mTKonClickListener);
        ll_tk_2.setOnClickListener(mTKonClickListener);
        ll_tk_3.setOnClickListener(mTKonClickListener);

        ImageView iv_close_tk = mTkView.findViewById(R.id.iv_close);
        TextView cancel_tk = mTkView.findViewById(R.id.cancel);
        TextView sub_tk = mTkView.findViewById(R.id.sub);

        iv_close_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTKWindow.dismiss();
            }
        });
        cancel_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTKWindow.dismiss();
            }
        });
        sub_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1-based shift as the after-sales submit: choosing ll_tk_0 sends
                // refundReason "1".
                type++;
                NoThinkBean bean = new NoThinkBean();
                bean.setComment(et_content_tk.getText().toString().trim());
                bean.setOrderId(orderId);
                bean.setRefundReason(type + "");
                // Sent as NoThinkBean JSON. The answer arrives in doOrderNoThankSuccess or
                // doOrderNoThankFail.
                mPresenter.doOrderNoThank(new Gson().toJson(bean));
                mTKWindow.dismiss();
            }
        });
        mTKWindow = new PopupWindow(mTkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTKWindow.setBackgroundDrawable(new BitmapDrawable());
        mTKWindow.setOutsideTouchable(true);
        mTKWindow.setTouchable(true);
        mTKWindow.setAnimationStyle(R.style.MyPopWindowAnim); //设置动画
        mTKWindow.setFocusable(true);
    }

    /**
     * Same anchor and reset as showSHWindow, with img_tk_0 marked as the default reason.
     */
    private void showTKWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_list, null);
        mTKWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        type = 0;
        img_tk_0.setImageResource(R.mipmap.icon_choose_1);
        img_tk_1.setImageResource(R.mipmap.icon_choose_0);
        img_tk_2.setImageResource(R.mipmap.icon_choose_0);
        img_tk_3.setImageResource(R.mipmap.icon_choose_0);
    }

    /**
     * Works like mSHonClickListener on the refund marks and writes the same shared type field.
     */
    View.OnClickListener mTKonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            img_tk_0.setImageResource(R.mipmap.icon_choose_0);
            img_tk_1.setImageResource(R.mipmap.icon_choose_0);
            img_tk_2.setImageResource(R.mipmap.icon_choose_0);
            img_tk_3.setImageResource(R.mipmap.icon_choose_0);
            switch (view.getId()) {
                case R.id.ll_tk_0:
                    type = 0;
                    img_tk_0.setImageResource(R.mipmap.icon_choose_1);
                    break;
                case R.id.ll_tk_1:
                    type = 1;
                    img_tk_1.setImageResource(R.mipmap.icon_choose_1);
                    break;
                case R.id.ll_tk_2:
                    type = 2;
                    img_tk_2.setImageResource(R.mipmap.icon_choose_1);
                    break;
                case R.id.ll_tk_3:
                    type = 3;
                    img_tk_3.setImageResource(R.mipmap.icon_choose_1);
                    break;
            }
        }
    };


}
