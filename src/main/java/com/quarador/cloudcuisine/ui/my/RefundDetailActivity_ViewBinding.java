/*
 * Connects RefundDetailActivity to its layout. The constructor finds each required view by
 * resource id, stores it in the activity's fields, and gives five controls debounced click
 * listeners that all forward to the activity's single OnClick method. The five clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. Binding must
 * happen after the activity's layout is in place. unbind may be called only once, and it nulls
 * every reference on both sides so the activity no longer holds the views.
 */
package com.quarador.cloudcuisine.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

/**
 * Implements Unbinder so the owner can release every binding later through unbind.
 */
public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RefundDetailActivity target;

  /**
   * These five View fields hold only the clickable controls, so unbind can remove their listeners.
   * The activity itself gets no reference to them.
   */
  private View toobarBackView;

  private View tvAfterCopyView;

  private View tvRefundCopyView;

  private View tvLxkfView;

  private View tvDdxqView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException when the id is absent under source, and the
   * quoted field or method name appears in the message. findRequiredViewAsType also fails when the
   * view is not of the given class. A layout missing any of these ids therefore cannot be bound at
   * all.
   */
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvStateWhite = Utils.findRequiredViewAsType(source, R.id.tv_state_white, "field 'mTvStateWhite'", TextView.class);
    target.mTvStateBlue = Utils.findRequiredViewAsType(source, R.id.tv_state_blue, "field 'mTvStateBlue'", TextView.class);
    target.mTvDZName = Utils.findRequiredViewAsType(source, R.id.tv_dz_name, "field 'mTvDZName'", TextView.class);
    // Lookups go by resource id alone, so mTvDZAddr is filled from R.id.tv_sh_addr. Renaming
    // either the field or the id means checking the other side.
    target.mTvDZAddr = Utils.findRequiredViewAsType(source, R.id.tv_sh_addr, "field 'mTvDZAddr'", TextView.class);
    target.mTvSHName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTvSHName'", TextView.class);
    target.mTvSHPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTvSHPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPrice'", TextView.class);
    target.mLLTypeAfter = Utils.findRequiredViewAsType(source, R.id.ll_type_after, "field 'mLLTypeAfter'", LinearLayout.class);
    target.mTvAfterId = Utils.findRequiredViewAsType(source, R.id.tv_after_id, "field 'mTvAfterId'", TextView.class);
    target.mTvAfterTime = Utils.findRequiredViewAsType(source, R.id.tv_after_time, "field 'mTvAfterTime'", TextView.class);
    target.mTvAfterType = Utils.findRequiredViewAsType(source, R.id.tv_after_type, "field 'mTvAfterType'", TextView.class);
    target.mTvAfterRemark = Utils.findRequiredViewAsType(source, R.id.tv_after_remark, "field 'mTvAfterRemark'", TextView.class);
    target.mLLTypeAfterSuccess = Utils.findRequiredViewAsType(source, R.id.ll_type_after_success, "field 'mLLTypeAfterSuccess'", LinearLayout.class);
    target.mTvAfterSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_after_success_time, "field 'mTvAfterSuccessTime'", TextView.class);
    target.mTvAfterState = Utils.findRequiredViewAsType(source, R.id.tv_after_state, "field 'mTvAfterState'", TextView.class);
    target.mTvAfterPrice = Utils.findRequiredViewAsType(source, R.id.tv_after_price, "field 'mTvAfterPrice'", TextView.class);
    target.mLLAfterPrice = Utils.findRequiredViewAsType(source, R.id.ll_refund_price, "field 'mLLAfterPrice'", LinearLayout.class);
    target.mLLAfterPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_refund_price_1, "field 'mLLAfterPrice1'", LinearLayout.class);
    target.mTvAfterSuccessRemark = Utils.findRequiredViewAsType(source, R.id.tv_after_success_remark, "field 'mTvAfterSuccessRemark'", TextView.class);
    target.mLLTypeRefund = Utils.findRequiredViewAsType(source, R.id.ll_type_refund, "field 'mLLTypeRefund'", LinearLayout.class);
    target.mLLTypeRefundSuccess = Utils.findRequiredViewAsType(source, R.id.ll_refund_success, "field 'mLLTypeRefundSuccess'", LinearLayout.class);
    target.mTvRefundId = Utils.findRequiredViewAsType(source, R.id.tv_refund_id, "field 'mTvRefundId'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'mTvRefundType'", TextView.class);
    target.mTvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'mTvRefundRemark'", TextView.class);
    target.mTvRefundSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_time, "field 'mTvRefundSuccessTime'", TextView.class);
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state_img, "field 'mIvState'", ImageView.class);
    // One local is reused for each clickable view, and it is copied into its own field before
    // being reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    toobarBackView = view;
    // Every listener calls target.OnClick with the clicked view, so the activity must tell the
    // five sources apart by view id. DebouncingOnClickListener drops further clicks on any
    // debounced view until its posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_copy, "method 'OnClick'");
    tvAfterCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_copy, "method 'OnClick'");
    tvRefundCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    tvLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddxq, "method 'OnClick'");
    tvDdxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field. The rest of the method still has
    // the activity, while any later call sees null and throws.
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be collected even if the activity object outlives
    // its window. Code that touches these fields after unbind gets a NullPointerException.
    target.mViewStatus = null;
    target.mTvState = null;
    target.mTvStateWhite = null;
    target.mTvStateBlue = null;
    target.mTvDZName = null;
    target.mTvDZAddr = null;
    target.mTvSHName = null;
    target.mTvSHPhone = null;
    target.mRecyclerView = null;
    target.mTvPrice = null;
    target.mLLTypeAfter = null;
    target.mTvAfterId = null;
    target.mTvAfterTime = null;
    target.mTvAfterType = null;
    target.mTvAfterRemark = null;
    target.mLLTypeAfterSuccess = null;
    target.mTvAfterSuccessTime = null;
    target.mTvAfterState = null;
    target.mTvAfterPrice = null;
    target.mLLAfterPrice = null;
    target.mLLAfterPrice1 = null;
    target.mTvAfterSuccessRemark = null;
    target.mLLTypeRefund = null;
    target.mLLTypeRefundSuccess = null;
    target.mTvRefundId = null;
    target.mTvRefundTime = null;
    target.mTvRefundType = null;
    target.mTvRefundRemark = null;
    target.mTvRefundSuccessTime = null;
    target.mTvRefundPrice = null;
    target.mIvState = null;

    // Listeners are detached before the references are dropped. Otherwise the views would keep
    // holding listeners that capture the activity.
    toobarBackView.setOnClickListener(null);
    toobarBackView = null;
    tvAfterCopyView.setOnClickListener(null);
    tvAfterCopyView = null;
    tvRefundCopyView.setOnClickListener(null);
    tvRefundCopyView = null;
    tvLxkfView.setOnClickListener(null);
    tvLxkfView = null;
    tvDdxqView.setOnClickListener(null);
    tvDdxqView = null;
  }
}
