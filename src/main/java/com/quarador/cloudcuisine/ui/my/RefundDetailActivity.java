/*
 * Shows the detail of one refund or after-sales request, identified by the "id" extra of the
 * launching Intent. initView builds the presenter and binds mList to the goods list adapter, and
 * initData depends on that presenter when it asks for the detail. The presenter answers through
 * getRefundDetailSuccess or getRefundDetailFail. On success the bean is kept in mBean for later
 * button taps, and its state picks which panel is filled: "1" for an after-sales request, "0" for
 * a refund.
 */
package com.quarador.cloudcuisine.ui.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.base.BaseActivity;
import com.quarador.cloudcuisine.ui.home.goodsdetail.GoodsDetailActivity;
import com.quarador.cloudcuisine.ui.my.adapter.RefundDetailAdapter;
import com.quarador.cloudcuisine.ui.my.bean.AfterDetailBean;
import com.quarador.cloudcuisine.ui.my.mvp.contract.RefundDetailContract;
import com.quarador.cloudcuisine.ui.my.mvp.presenter.RefundDetailPresenter;
import com.quarador.cloudcuisine.ui.order.OrderDetailActivity;
import com.quarador.cloudcuisine.util.Common;
import com.quarador.cloudcuisine.util.SPUtils;
import com.quarador.cloudcuisine.util.WidgetController;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailActivity extends BaseActivity implements RefundDetailContract.View {
    /**
     * Spacer whose height is set to the status bar height in initView.
     */
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_sh_phone)
    TextView mTvSHPhone;
    @BindView(R.id.tv_sh_name)
    TextView mTvSHName;
    @BindView(R.id.tv_dz_name)
    TextView mTvDZName;
    @BindView(R.id.tv_sh_addr)
    TextView mTvDZAddr;
    @BindView(R.id.order_goods_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Wraps mList itself, so the list must be refilled in place rather than replaced, or the
     * adapter would keep showing the old rows.
     */
    private RefundDetailAdapter mAdapter;
    @BindView(R.id.tv_pay_price)
    TextView mTvPrice;
    @BindView(R.id.iv_state_img)
    ImageView mIvState;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_state_white)
    TextView mTvStateWhite;
    @BindView(R.id.tv_state_blue)
    TextView mTvStateBlue;

    //售后类型
    @BindView(R.id.ll_type_after)
    LinearLayout mLLTypeAfter;
    @BindView(R.id.tv_after_id)
    TextView mTvAfterId;
    @BindView(R.id.tv_after_time)
    TextView mTvAfterTime;
    @BindView(R.id.tv_after_type)
    TextView mTvAfterType;
    @BindView(R.id.tv_after_remark)
    TextView mTvAfterRemark;
    //售后成功的情况
    @BindView(R.id.ll_type_after_success)
    LinearLayout mLLTypeAfterSuccess;
    @BindView(R.id.tv_after_success_time)
    TextView mTvAfterSuccessTime;
    @BindView(R.id.tv_after_state)
    TextView mTvAfterState;
    @BindView(R.id.ll_refund_price)
    LinearLayout mLLAfterPrice;
    @BindView(R.id.tv_after_price)
    TextView mTvAfterPrice;
    @BindView(R.id.ll_refund_price_1)
    LinearLayout mLLAfterPrice1;
    @BindView(R.id.tv_after_success_remark)
    TextView mTvAfterSuccessRemark;

    //退款类型
    @BindView(R.id.ll_type_refund)
    LinearLayout mLLTypeRefund;
    @BindView(R.id.tv_refund_id)
    TextView mTvRefundId;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_refund_type)
    TextView mTvRefundType;
    @BindView(R.id.tv_refund_remark)
    TextView mTvRefundRemark;
    //退款的情况
    @BindView(R.id.ll_refund_success)
    LinearLayout mLLTypeRefundSuccess;
    @BindView(R.id.tv_refund_success_time)
    TextView mTvRefundSuccessTime;
    @BindView(R.id.tv_refund_price)
    TextView mTvRefundPrice;

    /**
     * Created in initView; initData calls it, so initView has to run before initData.
     */
    private RefundDetailPresenter mPresenter;
    /**
     * Goods rows of the loaded detail, shared with mAdapter; getRefundDetailSuccess clears and
     * refills it and then notifies the adapter.
     */
    List<AfterDetailBean.DetailListBean> mList = new ArrayList<>();
    /**
     * Stays null until a detail loads successfully; the order-detail button and the whole of
     * getRefundDetailSuccess read from it.
     */
    AfterDetailBean mBean;

    /**
     * Returns the "id" string extra as is, or null when the Intent has none; the value goes
     * straight to the presenter.
     */
    private String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // Passes Common.getStatusBarHeight() as the spacer's height to WidgetController.
        WidgetController.setViewSize(mViewStatus, 0, Common.getStatusBarHeight());
        mPresenter = new RefundDetailPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Only starts the request; the view is filled later when the presenter calls one of the
        // two callbacks below.
        mPresenter.getRefundDetail(getId());
    }

    @Override
    protected void initEvent() {
        // A tapped row opens the goods detail page. The row's goodsId is turned into a string by
        // concatenating it with "", because the extra is read as a string.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(RefundDetailActivity.this, GoodsDetailActivity.class).putExtra("id", "" + mAdapter.getData().get(position).getGoodsId()));
            }
        });
    }

    /**
     * Both copy buttons copy the text the id views show at that moment, so a tap before the detail
     * loads copies whatever the layout holds.
     */
    @OnClick({R.id.toobar_back, R.id.tv_refund_copy, R.id.tv_after_copy, R.id.tv_ddxq, R.id.tv_lxkf})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_back:
                onBackPressed();
                break;
            case R.id.tv_after_copy:
                // copyText and clip are fields reused by both copy cases, and each case overwrites
                // them before use.
                copyText = mTvAfterId.getText().toString();
                clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("url", copyText));
                showMsg("售后单号已复制到剪贴板");
                break;
            case R.id.tv_refund_copy:
                copyText = mTvRefundId.getText().toString();
                clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("url", copyText));
                showMsg("退款单号已复制到剪贴板");
                break;
            case R.id.tv_ddxq:
                // mBean is null until the detail has loaded, so a tap before that (or after a
                // failed load) does nothing. Order status "9" is handled as cancelled and has no
                // detail page.
                if (mBean == null) return;
                if (mBean.getOrderStatus().equals("9")) {
                    showMsg("订单已取消，无详情页");
                    return;
                }
                // The launch goes ahead only when Common.isFastClick() returns true; this check
                // comes after the null and cancelled checks, so those still answer every tap.
                if (!Common.isFastClick()) return;
                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("id", "" + mBean.getYcOrderAfter().getOrderId()));
                break;
            case R.id.tv_lxkf:
                if (!Common.isFastClick()) return;
                // Dials the number stored under the key "KFDH" in SPUtils, falling back to the
                // given default string when none is stored.
                callPhone(String.valueOf(SPUtils.get("KFDH", "057400000000")));
                break;
        }
    }


    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_refund_detail;
    }

    /**
     * Used only by the copy cases in OnClick.
     */
    private ClipboardManager clip;
    private String copyText;

    @Override
    public void getRefundDetailSuccess(AfterDetailBean bean) {
        // Stored first so the order-detail button can use the bean once this method has run.
        this.mBean = bean;
        // Both hint texts and both type panels are hidden first, and each branch below shows only
        // what it needs. A state other than "0" or "1" leaves both panels hidden but still shows
        // the address, goods and fee.
        mTvStateBlue.setVisibility(View.GONE);
        mTvStateWhite.setVisibility(View.GONE);
        mLLTypeAfter.setVisibility(View.GONE);
        mLLTypeRefund.setVisibility(View.GONE);
        // The address block is filled the same way for both request types.
        mTvDZName.setText(mBean.getYcOrderAddr().getShopName());
        mTvDZAddr.setText(mBean.getYcOrderAddr().getAddr());
        mTvSHName.setText(mBean.getYcOrderAddr().getReceiver());
        mTvSHPhone.setText(mBean.getYcOrderAddr().getMobile());
        // Clear, then addAll on the same list object, keeps the adapter's reference valid and
        // drops rows from any earlier result.
        mList.clear();
        mList.addAll(mBean.getDetailList());
        mAdapter.notifyDataSetChanged();
        // The fee is shown as "￥" followed by whatever getFee returns, with no formatting.
        mTvPrice.setText("￥" + mBean.getFee());

        // Default icon for the pending cases; both completed branches replace it with the ywc
        // icon.
        mIvState.setImageResource(R.mipmap.icon_order_state_dsh);
        switch (mBean.getState()) {
            case "1":
                mLLTypeAfter.setVisibility(View.VISIBLE);
                // An afterStatus of "1" is shown as in progress; any other value goes to the
                // success branch.
                if (mBean.getYcOrderAfter().getAfterStatus().equals("1")) {
                    mTvState.setText("售后中");
                    mTvStateWhite.setVisibility(View.VISIBLE);
                    mTvStateWhite.setText("已接收售后申请，请等待客服处理");
                    mTvStateBlue.setVisibility(View.VISIBLE);

                    mLLTypeAfterSuccess.setVisibility(View.GONE);
                } else {
                    mIvState.setImageResource(R.mipmap.icon_order_state_ywc);
                    mTvState.setText("售后成功");
                    mTvStateWhite.setVisibility(View.GONE);
                    mTvStateBlue.setVisibility(View.GONE);

                    mLLTypeAfterSuccess.setVisibility(View.VISIBLE);
                    //售后成功的处理信息状态0未处理1退款2退货退款3供应商补发4已处理5不同意
                    mTvAfterSuccessTime.setText(mBean.getYcOrderAfter().getHandleDate());

                    // A handleState outside "0" to "5" sets no text, so the view keeps its layout
                    // text.
                    switch (mBean.getYcOrderAfter().getHandleState()) {
                        case "0":
                            mTvAfterState.setText("未处理");
                            break;
                        case "1":
                            mTvAfterState.setText("退款");
                            break;
                        case "2":
                            mTvAfterState.setText("退货退款");
                            break;
                        case "3":
                            mTvAfterState.setText("供应商补发");
                            break;
                        case "4":
                            mTvAfterState.setText("已处理");
                            break;
                        case "5":
                            mTvAfterState.setText("不同意");
                            break;
                    }

                    // The two price rows are shown or hidden together, depending only on whether
                    // refundFee is null. For example, a refundFee of 12.5 shows "￥12.5".
                    if (mBean.getYcOrderAfter().getRefundFee() == null) {
                        mLLAfterPrice.setVisibility(View.GONE);
                        mLLAfterPrice1.setVisibility(View.GONE);
                    } else {
                        mLLAfterPrice.setVisibility(View.VISIBLE);
                        mLLAfterPrice1.setVisibility(View.VISIBLE);
                        mTvAfterPrice.setText("￥" + mBean.getYcOrderAfter().getRefundFee());
                    }
                    // An empty or null question comment hides the remark view, so no blank line is
                    // left in the success panel.
                    if (!TextUtils.isEmpty(mBean.getYcOrderAfter().getQuestionComment())) {
                        mTvAfterSuccessRemark.setVisibility(View.VISIBLE);
                        mTvAfterSuccessRemark.setText(mBean.getYcOrderAfter().getQuestionComment());
                    } else {
                        mTvAfterSuccessRemark.setVisibility(View.GONE);
                    }
                }
                // The apply number and date are set in both after-sales branches; they are also
                // what the tv_after_copy button copies.
                mTvAfterId.setText(mBean.getYcOrderAfter().getApplyNo());
                mTvAfterTime.setText(mBean.getYcOrderAfter().getApplyDate());

                //申请类型：1申请退款2申请退货退款3申请商品补发4其他售后服务
                switch (mBean.getYcOrderAfter().getApplyType()) {
                    case "1":
                        mTvAfterType.setText("申请退款");
                        break;
                    case "2":
                        mTvAfterType.setText("申请退货退款");
                        break;
                    case "3":
                        mTvAfterType.setText("申请商品补发");
                        break;
                    case "4":
                        mTvAfterType.setText("其他售后");
                        break;
                }
                // Hidden first and shown only when the apply comment is non-empty, so an empty
                // comment leaves no gap.
                mTvAfterRemark.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mBean.getYcOrderAfter().getApplyComment())) {
                    mTvAfterRemark.setVisibility(View.VISIBLE);
                    mTvAfterRemark.setText(mBean.getYcOrderAfter().getApplyComment());
                }
                break;
            case "0":
                mLLTypeRefund.setVisibility(View.VISIBLE);
                // A refundStatus of "1" is shown as refunded; any other value is shown as pending,
                // with the success panel hidden.
                if (mBean.getYcOrderAfter().getRefundStatus().equals("1")) {
                    mIvState.setImageResource(R.mipmap.icon_order_state_ywc);
                    mTvState.setText("退款成功");
                    mTvStateWhite.setVisibility(View.GONE);
                    mTvStateBlue.setVisibility(View.GONE);

                    mLLTypeRefundSuccess.setVisibility(View.VISIBLE);
                    mTvRefundSuccessTime.setText(mBean.getYcOrderAfter().getHandleDate());
                    // A null refundFee shows no amount rather than the text "null" after the sign.
                    mTvRefundPrice.setText(mBean.getYcOrderAfter().getRefundFee() == null ? "" : "￥" + mBean.getYcOrderAfter().getRefundFee());
                } else {
                    mTvState.setText("退款中");
                    mTvStateWhite.setVisibility(View.VISIBLE);
                    mTvStateWhite.setText("已接收退款申请，请等待退款到账");
                    mTvStateBlue.setVisibility(View.VISIBLE);

                    mLLTypeRefundSuccess.setVisibility(View.GONE);
                }
                // This is the id that the tv_refund_copy button copies.
                mTvRefundId.setText(mBean.getYcOrderAfter().getApplyNo());
                mTvRefundTime.setText(mBean.getYcOrderAfter().getApplyDate());

                //退款原因1想想又不想要了2商家迟迟不发货3买多了想重买4买错了想重买
                switch (mBean.getYcOrderAfter().getRefundReason()) {
                    case "1":
                        mTvRefundType.setText("想想又不想要了");
                        break;
                    case "2":
                        mTvRefundType.setText("商家迟迟不发货");
                        break;
                    case "3":
                        mTvRefundType.setText("买多了想重买");
                        break;
                    case "4":
                        mTvRefundType.setText("买错了想重买");
                        break;

                }

                // Same reset-then-show rule as the after-sales remark, here driven by getComment.
                mTvRefundRemark.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mBean.getYcOrderAfter().getComment())) {
                    mTvRefundRemark.setVisibility(View.VISIBLE);
                    mTvRefundRemark.setText(mBean.getYcOrderAfter().getComment());
                }
                break;
        }

    }

    @Override
    public void getRefundDetailFail(String msg) {
        // Only shows the message. mBean is left as it was, so if nothing has loaded the
        // order-detail button still does nothing.
        showMsg(msg);
    }
}
