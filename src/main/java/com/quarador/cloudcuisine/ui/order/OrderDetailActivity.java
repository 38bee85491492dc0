/*
 * Shows one order's details on screen and drives its after-sale actions: cancel, delete, remind to
 * ship, confirm receipt, Alipay payment and two reason-picker popups. The order id comes from the
 * launching intent, and every presenter request uses it. The presenter answers through the
 * Success/Fail callbacks; those that change the order reload it, and the ones that end it close
 * the screen. Each reload runs updateUI, which first hides every state panel and then shows only
 * those the status code needs. For status "0" it also runs a 15-minute payment countdown, kept in
 * mTimer so a reload or onDestroy can cancel it.
 */
package com.quarador.cloudcuisine.ui.order;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.my.RefundDetailActivity;
import com.quarador.cloudcuisine.ui.order.adapter.OrderDetailListAdapter;
import com.quarador.cloudcuisine.ui.order.bean.ApplyBean;
import com.quarador.cloudcuisine.ui.order.bean.NoThinkBean;
import com.quarador.cloudcuisine.ui.order.bean.OrderDetailBean;
import com.quarador.cloudcuisine.ui.order.mvp.contract.OrderDetailContract;
import com.quarador.cloudcuisine.ui.order.mvp.presenter.OrderDetailPresenter;
import com.quarador.cloudcuisine.ui.shoppingcart.bean.PayResult;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.DateTimeUtils;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.text.ParseException;
import java.util.Map;

/**
 * Acts as the View side of OrderDetailContract: views are injected by ButterKnife, and the
 * presenter is created in initView before initData uses it.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {
    @BindView(R.id.view_status)
    View mViewStatus;

    /**
     * Created in initView and used by every click handler and callback, so it must exist before
     * any of them fire.
     */
    private OrderDetailPresenter mPresenter;
    private OrderDetailListAdapter mAdapter;

    @BindView(R.id.order_goods_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_state_img)
    ImageView mIvStateImg;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_fkstate)
    TextView mTvFKState;
    @BindView(R.id.ll_state_time)
    LinearLayout mLLStateTime;
    @BindView(R.id.tv_state_time)
    TextView mTvStateTime;

    @BindView(R.id.tv_dz_name)
    TextView mTVDZName;
    @BindView(R.id.tv_sh_name)
    TextView mTVSHName;
    @BindView(R.id.tv_sh_phone)
    TextView mTVSHPhone;
    @BindView(R.id.tv_sh_addr)
    TextView mTVSHAddr;

    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;

    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_createDate)
    TextView mTvCreateDate;
    @BindView(R.id.tv_payDate)
    TextView mTvPayDate;
    @BindView(R.id.tv_receiveDate)
    TextView mTvReceiveDate;
    @BindView(R.id.tv_deliveryDate)
    TextView mTvDeliveryDate;
    @BindView(R.id.tv_finallyDate)
    TextView mTvFinallyDate;
    @BindView(R.id.tv_applyDate)
    TextView mTvApplyDate;

    @BindView(R.id.tv_state_white)
    TextView mTvStateWhite;
    @BindView(R.id.tv_state_blue)
    TextView mTvStateBlue;

    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    @BindView(R.id.ll_payDate)
    LinearLayout mLLPayDate;
    @BindView(R.id.ll_receiveDate)
    LinearLayout mLLReceiveDate;
    @BindView(R.id.ll_deliveryDate)
    LinearLayout mLLDeliveryDate;
    @BindView(R.id.ll_finallyDate)
    LinearLayout mLLFinallyDate;
    @BindView(R.id.ll_applyDate)
    LinearLayout mLLApplyDate;

    @BindView(R.id.ll_type_1)
    LinearLayout mLLType1;
    @BindView(R.id.ll_type_2)
    LinearLayout mLLType2;
    @BindView(R.id.ll_type_3)
    LinearLayout mLLType3;
    @BindView(R.id.tv_qbsh)
    TextView tv_qbsh;
    @BindView(R.id.ll_type_4)
    LinearLayout mLLType4;
    @BindView(R.id.tv_txfh)
    TextView mTvTXFH;
    @BindView(R.id.tv_bxyl)
    TextView mTvBXYL;
    @BindView(R.id.ll_type_5)
    LinearLayout mLLType5;
    @BindView(R.id.ll_type_6)
    LinearLayout mLLType6;
    @BindView(R.id.ll_type_7)
    LinearLayout mLLType7;

    /**
     * Reads the order id from the intent extra "id" on each call; delete, cancel, remind, sign,
     * pay, reload and both apply forms all send this value.
     */
    private String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_order_detial;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the status bar height so the content under it clears the status
        // bar.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new OrderDetailPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; getOrderDetailSuccess fills it with setNewData once the order
        // arrives.
        mAdapter = new OrderDetailListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // Both popups are built once here, so their listeners and views are reused on every open;
        // showSHWindow and showTKWindow need the img_* fields these calls set.
        initShWindow();
        initTkWindow();
    }

    @Override
    protected void initData() {
        // The only first load; later reloads come from success callbacks and from a payment result
        // of 9000.
        mPresenter.getOrderDetail(getId());
    }

    @Override
    protected void initEvent() {
        // Child clicks on a row's tv_shxq button open the after-sale popup for that one item, or
        // the existing refund record when one is already in progress.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_shxq:
                        // An afterState of "0" means the item has no after-sale request yet, so
                        // its detail id is stored for the apply request; any other value opens
                        // RefundDetailActivity keyed by the item's applyNo.
                        if (mAdapter.getData().get(position).getAfterState().equals("0")) {
                            detailId = mAdapter.getData().get(position).getId();
                            showSHWindow();
                        } else {
                            startActivity(new Intent(OrderDetailActivity.this, RefundDetailActivity.class)
                                    .putExtra("id", "" + mAdapter.getData().get(position).getApplyNo()));
                        }
                        break;
                }
            }
        });
        // A tap anywhere else on a row opens that item's goods page, passing goodsId as a string.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(OrderDetailActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", "" + mAdapter.getData().get(position).getGoodsId()));
            }
        });
    }

    /**
     * One handler serves every action button; most actions pass a repeated-tap check first and
     * then ask for confirmation in an AlertView before calling the presenter.
     */
    @OnClick({R.id.toobar_back, R.id.tv_lxkf_1, R.id.tv_qbsh, R.id.tv_qrsh,
            R.id.tv_bxyl, R.id.tv_txfh, R.id.tv_txfh_1,
            R.id.tv_lxkf_2, R.id.tv_qxdd, R.id.tv_qfk, R.id.tv_scjl, R.id.tv_lxkf, R.id.tv_copy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                // Copies the order number as shown on screen, so it holds whatever
                // getOrderDetailSuccess last set.
                String order_id = mTvOrderId.getText().toString();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("url", order_id));
                showMsg("订单号已复制到剪贴板");
                break;
            case R.id.tv_scjl:
                // The action goes on only when Common.isFastClick returns true; a false result
                // drops the tap.
                if (!Common.isFastClick()) {
                    return;
                }
                // AlertView reports the cancel button as CANCELPOSITION, so only the confirm
                // button sends the delete; setCancelable(false) leaves the dialog open until one
                // button is pressed.
                new AlertView("删除记录", null, "取消",
                        new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doOrderDelete(getId());
                                }
                            }
                        }).setCancelable(false).show();
                break;
            case R.id.tv_txfh:
            case R.id.tv_txfh_1:
                if (!Common.isFastClick()) {
                    return;
                }
                // Both remind buttons share this dialog; a confirmed remind only shows a message
                // and does not reload the order.
                new AlertView("提醒发货", null, "取消",
                        new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doRemind(getId());
                                }
                            }
                        }).setCancelable(false).show();
                break;
            case R.id.tv_qrsh:
            case R.id.tv_qrsh_1:
                if (!Common.isFastClick()) {
                    return;
                }
                // On a confirmed sign, doSignSuccess reloads the order so the screen moves to the
                // next status.
                new AlertView("确认收货", null, "取消",
                        new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doSign(getId());
                                }
                            }
                        }).setCancelable(false).show();
                break;
            // Payment has its own repeated-tap guard, so a double tap asks for payment info once.
            case R.id.tv_qfk:
                if (!Common.isFastPay()) {
                    return;
                }
                // The presenter returns the payment order string through alipaySuccess, which
                // hands it to doPay.
                mPresenter.alipay(getId());
                break;
            case R.id.tv_lxkf:
            case R.id.tv_lxkf_1:
            case R.id.tv_lxkf_2:
                if (!Common.isFastClick()) {
                    return;
                }
                // Dials the number saved under "KFDH", or the default given here when that key has
                // no value.
                callPhone(String.valueOf(SPUtils.get("KFDH", "012345678901")));
                break;
            case R.id.tv_qxdd:
                if (!Common.isFastClick()) {
                    return;
                }
                new AlertView("取消订单", null, "取消",
                        new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position != AlertView.CANCELPOSITION) {
                                    mPresenter.doOrderCancel(getId());
                                }
                            }
                        }).setCancelable(false).show();
                break;
            case R.id.tv_qbsh:
                // Clearing detailId means the apply request covers the whole order: the submit
                // handler sets a detail id only when this field is non-empty.
                detailId = null;
                showSHWindow();
                break;
            case R.id.tv_bxyl:
                // Opens the second reason picker, whose submit goes to doOrderNoThank instead of
                // doOrderApply.
                showTKWindow();
                break;
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean result) {
        // updateUI runs first so the state panels and any countdown match the new status before
        // the fields below are filled.
        updateUI(result.getOrderStatus(), result);
        mTVDZName.setText(result.getAddr().getShopName());
        mTVSHAddr.setText(result.getAddr().getAddr());
        mTVSHPhone.setText(result.getAddr().getMobile());
        mTVSHName.setText(result.getAddr().getReceiver());

        // Both the total and the paid amount show realFee.
        mTvAllPrice.setText("￥" + result.getRealFee());
        mTvPayPrice.setText("￥" + result.getRealFee());

        // The adapter gets 1 for status "3" and 2 for status "4"; other statuses leave the field
        // as it was, and it is set before setNewData so the rows bind with it.
        if (result.getOrderStatus().equals("3")) {
            mAdapter.orderState = 1;
        }
        if (result.getOrderStatus().equals("4")) {
            mAdapter.orderState = 2;
        }
        // Replaces the rows with this order's line items; each row's afterState and id are read
        // later by the child-click handler.
        mAdapter.setNewData(result.getDetails());


        mTvRemark.setText(result.getRemarks());
        mTvOrderId.setText(result.getOrderNo());
        mTvCreateDate.setText(result.getCreateDate());
        mTvPayDate.setText(result.getPayDate());
        mTvReceiveDate.setText(result.getReceiveDate());
        mTvDeliveryDate.setText(result.getDeliveryDate());
        mTvFinallyDate.setText(result.getFinallyDate());
    }

    @Override
    public void getOrderDetailFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doRemindSuccess(String msg) {
        showMsg("提醒成功");
    }

    @Override
    public void doRemindFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doSignSuccess(String msg) {
        // Reloads the order after receipt is confirmed, so updateUI redraws for the new status.
        mPresenter.getOrderDetail(getId());
    }

    @Override
    public void doSignFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderDeleteSuccess(String msg) {
        showMsg("订单已删除");
        // A deleted order has nothing left to show, so the screen closes.
        onBackPressed();
    }

    @Override
    public void doOrderDeleteFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderCancelSuccess(String msg) {
        showMsg("订单已取消");
        onBackPressed();
    }

    @Override
    public void doOrderCancelFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderNoThankSuccess(String msg) {
        showMsg("订单已申请不想要了");
        // Reloads so afterState changes and the refund-pending panels show.
        mPresenter.getOrderDetail(getId());
    }

    @Override
    public void doOrderNoThankFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void alipaySuccess(String msg) {
        // msg here is the signed order info string that PayTask.payV2 expects.
        doPay(msg);
    }

    @Override
    public void alipayFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void doOrderApplySuccess(String msg) {
        showMsg("已经提交售后");
        mPresenter.getOrderDetail(getId());
    }

    @Override
    public void doOrderApplyFail(String msg) {
        showMsg(msg);
    }

    /**
     * payV2 returns only when the payment flow ends, so it runs on a new thread and sends its
     * result map back through mHandler instead of touching views itself.
     */
    private void doPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result to the handler so the views are updated on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holds the running payment countdown, if any; updateUI and onDestroy cancel it so a timer
     * left over from an old load can't tick or call updateUI afterwards.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish can't show a dialog after the activity is gone.
        if (mTimer != null) mTimer.cancel();
    }

    /**
     * Tags payment results so handleMessage can tell them from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created when the activity is built, so it runs on that thread's looper, which is the main
     * thread; it turns the SDK's result map into a PayResult.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful payment reloads the order, and updateUI then replaces the
                        // countdown panel.
                        mPresenter.getOrderDetail(getId());
                    } else {
                        // Any other status shows the SDK's result text after the failure message.
                        showMsg("支付未成功" + resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Resets every panel to hidden, then switches on the status code to show the right action row,
     * date rows and state texts; bean supplies the dates and afterState.
     */
    private void updateUI(String state, OrderDetailBean bean) {
        // Stops any earlier countdown so a reload or the recursive updateUI("9") call never leaves
        // two timers running.
        if (mTimer != null) mTimer.cancel();
        // Defaults that some states change below; without this reset a value from the last status
        // would stay visible.
        tv_qbsh.setVisibility(View.VISIBLE);
        mTvFKState.setText("已付款");
        mTvStateWhite.setVisibility(View.GONE);
        mTvStateBlue.setVisibility(View.GONE);
        mLLStateTime.setVisibility(View.GONE);
        mLLPayDate.setVisibility(View.GONE);
        mLLReceiveDate.setVisibility(View.GONE);
        mLLDeliveryDate.setVisibility(View.GONE);
        mLLFinallyDate.setVisibility(View.GONE);

        mLLType1.setVisibility(View.GONE);
        mLLType2.setVisibility(View.GONE);
        mLLType3.setVisibility(View.GONE);
        mLLType4.setVisibility(View.GONE);
        mLLType5.setVisibility(View.GONE);
        mLLType6.setVisibility(View.GONE);
        mLLType7.setVisibility(View.GONE);

        // A status code outside 0–5 and 9 leaves every action row and date row hidden.
        switch (state) {
            case "0":///待付款
                mLLType1.setVisibility(View.VISIBLE);
                mTvState.setText("待付款");
                mTvFKState.setText("应付款");
                mLLStateTime.setVisibility(View.VISIBLE);
                mIvStateImg.setImageResource(R.mipmap.icon_order_state_dfk);

                try {
                    // The result is compared with currentTimeMillis/1000, so the code treats it as
                    // epoch seconds.
                    long date = DateTimeUtils.stringToLong(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                    // Payment window of 15 minutes: for an order created at 12:00:00 with the
                    // clock at 12:10:00, endTime - currentTime is 300, so the timer runs 300000
                    // ms.
                    long paySeconds = 60 * 15;
                    long endTime = date + paySeconds;
                    long currentTime = System.currentTimeMillis() / 1000;
                    if (currentTime < endTime) {
                        // Converts the remaining seconds back to milliseconds and ticks once a
                        // second. The timer is kept so a reload or leaving the screen stops it.
                        mTimer = new CountDownTimer((endTime - currentTime) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The cast binds before the division, so millisUntilFinished
                                // becomes an int first; the at most 900000 ms left fits in an int,
                                // and 299000 ms shows as 299 seconds.
                                mTvStateTime.setText(DateTimeUtils.timeConversion((int) millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out the screen is redrawn as status "9", which
                                // shows the cancelled dialog.
                                updateUI("9", bean);
                            }
                        }.start();
                    } else {
                        // The window had already closed when the order loaded, so it goes straight
                        // to the cancelled state without a timer.
                        updateUI("9", bean);
                    }
                } catch (ParseException e) {
                    // If createDate can't be parsed, no timer starts and the time row stays
                    // visible with no value.
                    e.printStackTrace();
                }

                break;
            case "1":///待发货
                mLLType2.setVisibility(View.VISIBLE);
                mTvState.setText("待发货");
                mIvStateImg.setImageResource(R.mipmap.icon_order_state_dfh);
                mLLPayDate.setVisibility(View.VISIBLE);
                // Overrides the line above: the awaiting-shipment row shows only when afterState
                // is "0"; any other value switches to the refund-pending views.
                mLLType2.setVisibility(bean.getAfterState().equals("0") ? View.VISIBLE : View.GONE);
                mTvState.setText(bean.getAfterState().equals("0") ? "待发货" : "退款申请中");
                mLLType4.setVisibility(!bean.getAfterState().equals("0") ? View.VISIBLE : View.GONE);
                mTvStateWhite.setVisibility(!bean.getAfterState().equals("0") ? View.VISIBLE : View.GONE);
                mTvStateBlue.setVisibility(!bean.getAfterState().equals("0") ? View.VISIBLE : View.GONE);
                mLLApplyDate.setVisibility(!bean.getAfterState().equals("0") ? View.VISIBLE : View.GONE);
                mTvApplyDate.setText(bean.getApplyDate());
                // The texts are set whatever afterState is, but they are seen only when the lines
                // above made them visible.
                mTvStateWhite.setText("已接收退款申请，请等待退款到账");
                mTvStateBlue.setText("(1-2工作日内)");
                break;
            case "2":///商家已接单
                // The merchant has accepted the order: no after-sale row is shown, only row 5 and
                // the paid and accepted dates.
                mLLType5.setVisibility(View.VISIBLE);
                mLLReceiveDate.setVisibility(View.VISIBLE);
                mTvState.setText("待发货");
                mIvStateImg.setImageResource(R.mipmap.icon_order_state_dfh);
                mLLPayDate.setVisibility(View.VISIBLE);
                mLLReceiveDate.setVisibility(View.VISIBLE);

                mTvStateWhite.setVisibility(View.VISIBLE);
                mTvStateWhite.setText("基地商家已接单，货品准备中");
                break;
            case "3":///待收货
                // The action row depends on afterState: "0" shows row 3, "1" shows row 4, and "2"
                // shows row 3 without tv_qbsh; any other value shows no action row.
                switch (bean.getAfterState()) {
                    case "0":
                        mLLType3.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        mLLType4.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        mLLType3.setVisibility(View.VISIBLE);
                        // Hides the whole-order after-sale button for afterState "2", so only row
                        // 3's other actions remain.
                        tv_qbsh.setVisibility(View.GONE);
                        break;
                }

                mLLPayDate.setVisibility(View.VISIBLE);
                mLLReceiveDate.setVisibility(View.VISIBLE);
                mLLDeliveryDate.setVisibility(View.VISIBLE);
                mTvState.setText("待收货");
                mIvStateImg.setImageResource(R.mipmap.icon_order_state_dsh);
                mTvStateWhite.setVisibility(View.VISIBLE);
                mTvStateWhite.setText("基地商家配送中");
                break;
            case "4":///已完成
                // A finished order shows all four date rows and row 6.
                mLLType6.setVisibility(View.VISIBLE);
                mLLPayDate.setVisibility(View.VISIBLE);
                mLLReceiveDate.setVisibility(View.VISIBLE);
                mLLDeliveryDate.setVisibility(View.VISIBLE);
                mLLFinallyDate.setVisibility(View.VISIBLE);
                mTvState.setText("已完成");
                mIvStateImg.setImageResource(R.mipmap.icon_order_state_ywc);
                break;
            case "5":///售后处理中
                // After-sale in progress reuses row 3 and the two state texts with the processing
                // message.
                mLLType3.setVisibility(View.VISIBLE);
                mLLPayDate.setVisibility(View.VISIBLE);
                mLLReceiveDate.setVisibility(View.VISIBLE);
                mLLReceiveDate.setVisibility(View.VISIBLE);
                mLLDeliveryDate.setVisibility(View.VISIBLE);
                mLLFinallyDate.setVisibility(View.VISIBLE);
                mTvState.setText("售后处理中");
                mIvStateImg.setImageResource(R.mipmap.icon_order_state_dsh);
                mTvStateWhite.setVisibility(View.VISIBLE);
                mTvStateWhite.setText("已接收售后申请，请等待客服处理");
                mTvStateBlue.setVisibility(View.VISIBLE);
                mTvStateBlue.setText("(1-2工作日内)");
                break;
            case "9":///已取消
                // The only button leads to onBackPressed, and setCancelable(false) stops the
                // dialog from being dismissed any other way, so a cancelled order always ends the
                // screen.
                new AlertView("订单已取消", null, null,
                        new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        new com.bigkoo.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                onBackPressed();
                            }
                        }).setCancelable(false).show();
                break;
        }
    }

    /**
     * Built once by initShWindow; used for both whole-order and single-item after-sale requests,
     * told apart by detailId.
     */
    private PopupWindow mSHWindow;
    private View mShView;

    /**
     * Inflates the after-sale form, stores the four reason tick images in fields for showSHWindow
     * and mSHonClickListener, and sets up close, cancel and submit.
     */
    private void initShWindow() {
        mShView = LayoutInflater.from(this).inflate(R.layout.pop_order_sh, null, false);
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
        // Passes a limit of "200" and ties et_content to the tv_num counter.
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
                // type holds the picked reason as 0–3; the increment makes the sent applyType 1–4,
                // so the first reason goes as "1".
                type++;
                ApplyBean applyBean = new ApplyBean();
                applyBean.setComment(et_content.getText().toString().trim());
                applyBean.setOrderId(getId());
                applyBean.setApplyType("" + type);
                // detailId is set only for a single-item request from the list; tv_qbsh clears it
                // first, so the request covers the whole order.
                if (!TextUtils.isEmpty(detailId)) {
                    applyBean.setDetailId(detailId);
                }
                // The bean goes to the presenter as a JSON string; doOrderApplySuccess then
                // reloads the order.
                mPresenter.doOrderApply(new Gson().toJson(applyBean));
                mSHWindow.dismiss();
            }
        });
        mSHWindow = new PopupWindow(mShView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的背景，点击弹窗以外其他部分或点击返回键，弹窗消失
        mSHWindow.setBackgroundDrawable(new BitmapDrawable());
        mSHWindow.setOutsideTouchable(true);
        mSHWindow.setTouchable(true);
        mSHWindow.setAnimationStyle(R.style.MyPopWindowAnim);
        mSHWindow.setFocusable(true);
    }

    /**
     * Item id for the next after-sale submit; set by the list's tv_shxq click and cleared by
     * tv_qbsh before the popup opens.
     */
    private String detailId;

    /**
     * Shows the popup at the bottom of a newly inflated copy of the activity layout, then resets
     * the picker to the first reason; the comment text keeps whatever was typed before.
     */
    private void showSHWindow() {
        View rootview = LayoutInflater.from(OrderDetailActivity.this).inflate(
                R.layout.activity_order_detial, null);
        mSHWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Both popups share type, so it is reset on each open; submitting without a tap sends
        // reason "1".
        type = 0;
        img_0.setImageResource(R.mipmap.icon_choose_1);
        img_1.setImageResource(R.mipmap.icon_choose_0);
        img_2.setImageResource(R.mipmap.icon_choose_0);
        img_3.setImageResource(R.mipmap.icon_choose_0);
    }


    /**
     * Reason index shared by both pickers; each listener sets it to 0–3 and each submit adds one
     * before sending it.
     */
    int type = 0;
    /**
     * Marks only the tapped reason: all four ticks are cleared and then the tapped row's tick is
     * set, which keeps exactly one selected.
     */
    View.OnClickListener mSHonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clearing first means a click from a view not listed below leaves no tick while type
            // stays at its old value.
            img_0.setImageResource(R.mipmap.icon_choose_0);
            img_1.setImageResource(R.mipmap.icon_choose_0);
            img_2.setImageResource(R.mipmap.icon_choose_0);
            img_3.setImageResource(R.mipmap.icon_choose_0);

            switch (v.getId()) {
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
     * Tick images of the after-sale popup, assigned in initShWindow; they must be set before
     * showSHWindow or the listener runs.
     */
    private ImageView img_0, img_1, img_2, img_3;
    // 不想要
    private PopupWindow mTKWindow;
    /**
     * Root of the second picker popup; it is inflated once, and et_content and the tick images are
     * found inside it.
     */
    private View mTkView;

    /**
     * Same setup as initShWindow, but for pop_order_tk with its own row and image ids; its submit
     * builds a NoThinkBean and calls doOrderNoThank.
     */
    private void initTkWindow() {
        mTkView = LayoutInflater.from(this).inflate(R.layout.pop_order_tk, null, false);
        LinearLayout ll_0 = mTkView.findViewById(R.id.ll_tk_0);
        LinearLayout ll_1 = mTkView.findViewById(R.id.ll_tk_1);
        LinearLayout ll_2 = mTkView.findViewById(R.id.ll_tk_2);
        LinearLayout ll_3 = mTkView.findViewById(R.id.ll_tk_3);
        img_tk_0 = mTkView.findViewById(R.id.img_tk_0);
        img_tk_1 = mTkView.findViewById(R.id.img_tk_1);
        img_tk_2 = mTkView.findViewById(R.id.img_tk_2);
        img_tk_3 = mTkView.findViewById(R.id.img_tk_3);
        EditText et_content = mTkView.findViewById(R.id.et_content);
        TextView tv_num = mTkView.findViewById(R.id.tv_num);
        Common.setRecordsLength(et_content, tv_num, "200");
        ll_0.setOnClickListener(mTKonClickListener);
        ll_1.setOnClickListener(mTKonClickListener);
        ll_2.setOnClickListener(mTKonClickListener);
        ll_3.setOnClickListener(mTKonClickListener);

        ImageView iv_close = mTkView.findViewById(R.id.iv_close);
        TextView cancel = mTkView.findViewById(R.id.cancel);
        TextView sub = mTkView.findViewById(R.id.sub);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTKWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTKWindow.dismiss();
            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same off-by-one as the after-sale form: index 2 is sent as refundReason "3".
                type++;
                NoThinkBean noThinkBean = new NoThinkBean();
                noThinkBean.setComment(et_content.getText().toString().trim());
                noThinkBean.setOrderId(getId());
                noThinkBean.setRefundReason("" + type);
                // doOrderNoThankSuccess reloads the order, so the refund-pending views appear.
                mPresenter.doOrderNoThank(new Gson().toJson(noThinkBean));
                mTKWindow.dismiss();
            }
        });
        mTKWindow = new PopupWindow(mTkView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的背景，点击弹窗以外其他部分或点击返回键，弹窗消失
        mTKWindow.setBackgroundDrawable(new BitmapDrawable());
        mTKWindow.setOutsideTouchable(true);
        mTKWindow.setTouchable(true);
        mTKWindow.setAnimationStyle(R.style.MyPopWindowAnim);
        mTKWindow.setFocusable(true);
    }

    /**
     * Opens the second picker anchored like showSHWindow and resets the shared type to 0 with the
     * first tick selected.
     */
    private void showTKWindow() {
        View rootview = LayoutInflater.from(OrderDetailActivity.this).inflate(
                R.layout.activity_order_detial, null);
        mTKWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        type = 0;
        img_tk_0.setImageResource(R.mipmap.icon_choose_1);
        img_tk_1.setImageResource(R.mipmap.icon_choose_0);
        img_tk_2.setImageResource(R.mipmap.icon_choose_0);
        img_tk_3.setImageResource(R.mipmap.icon_choose_0);
    }

    /**
     * Same single-selection logic as mSHonClickListener, but for the ll_tk_* rows and img_tk_*
     * ticks; it writes the same shared type.
     */
    View.OnClickListener mTKonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            img_tk_0.setImageResource(R.mipmap.icon_choose_0);
            img_tk_1.setImageResource(R.mipmap.icon_choose_0);
            img_tk_2.setImageResource(R.mipmap.icon_choose_0);
            img_tk_3.setImageResource(R.mipmap.icon_choose_0);

            switch (v.getId()) {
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
    /**
     * Tick images of the second picker, assigned in initTkWindow before any open or click reads
     * them.
     */
    private ImageView img_tk_0, img_tk_1, img_tk_2, img_tk_3;
}
