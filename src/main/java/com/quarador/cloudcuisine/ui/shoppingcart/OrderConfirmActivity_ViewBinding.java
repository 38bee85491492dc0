/*
 * Binds the order-confirmation screen's views and click handlers onto an OrderConfirmActivity, and
 * later releases them. The constructor finds each required view under a root view, writes it into
 * the activity's fields, and gives five clickable views a debouncing listener. Every one of those
 * listeners forwards to the activity's single OnClick method. The five clickable views are also
 * kept here so that unbind can detach their listeners. unbind may run only once, and afterwards
 * the activity's bound fields are null.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.view.ClearEditText;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks the binding as already released.
   */
  private OrderConfirmActivity target;

  /**
   * Each of the five view fields below exists only so that unbind can reach a clickable view and
   * remove its listener.
   */
  private View view7f0801f0;

  private View view7f08020c;

  private View view7f0800d8;

  private View view7f0800e0;

  private View view7f080200;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so a lookup can find any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout. A layout that loses an id therefore fails here at bind time instead of leaving a
    // null field.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'mTvShopName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goode_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // All five clickable views share the activity's OnClick, which receives the clicked view and
    // has to tell them apart by its id. The debouncing listener drops a click that arrives before
    // clicks are re-enabled on the main thread.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'OnClick'");
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'OnClick'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnClick'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at once rather than
    // half-clearing again.
    this.target = null;

    target.mViewStatus = null;
    target.mTvShopName = null;
    target.mTvTime = null;
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mTvNum = null;
    target.mTvGoodsNum = null;
    target.mTvPrice = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddr = null;
    target.mTvTip = null;

    // Detaching each listener drops the anonymous listener, which holds the activity, so the views
    // no longer keep the finished activity reachable.
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
  }
}
