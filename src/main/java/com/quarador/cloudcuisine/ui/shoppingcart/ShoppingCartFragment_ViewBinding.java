/*
 * Looks up each view that ShoppingCartFragment uses in the inflated layout and stores it in the
 * fragment's fields. It also routes clicks on five views (tv_del, tv_settlement, iv_choose_all,
 * tv_cz and tv_choose_all) to the fragment's single OnClick method through debouncing listeners.
 * The constructor does every lookup at once, so a missing view or one of the wrong type fails
 * there, with the quoted field description in the error. unbind reverses this: it clears the
 * fragment's fields, detaches every listener and drops the held views, and a second call is
 * rejected.
 */
package com.quarador.cloudcuisine.ui.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind's null check uses this to reject a second call.
   */
  private ShoppingCartFragment target;

  /**
   * Kept only so unbind can remove the click listener from tv_del; the four view fields below do
   * the same for tv_settlement, iv_choose_all, tv_cz and tv_choose_all.
   */
  private View view7f0801f4;

  private View view7f080246;

  private View view7f0800cf;

  private View view7f0801f2;

  private View view7f0801ef;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mBuyRecyclerView = Utils.findRequiredViewAsType(source, R.id.buy_recyclerview, "field 'mBuyRecyclerView'", RecyclerView.class);
    target.mCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'mCarRecyclerView'", RecyclerView.class);
    target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
    // tv_del is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'OnClick'");
    target.mTvDel = Utils.castView(view, R.id.tv_del, "field 'mTvDel'", TextView.class);
    view7f0801f4 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches OnClick
    // once. All five click sources share OnClick, so the view passed in is the only thing that
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'OnClick'");
    target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvhjjg = Utils.findRequiredViewAsType(source, R.id.tv_hjje, "field 'mTvhjjg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'mIvChooseAll' and method 'OnClick'");
    target.mIvChooseAll = Utils.castView(view, R.id.iv_choose_all, "field 'mIvChooseAll'", ImageView.class);
    view7f0800cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'mTvCZ' and method 'OnClick'");
    target.mTvCZ = Utils.castView(view, R.id.tv_cz, "field 'mTvCZ'", TextView.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
    // tv_choose_all has no field in the fragment; only its listener is bound, so it shares OnClick
    // with iv_choose_all and is stored here just for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'OnClick'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call throws instead of passing silently, because the fragment's fields would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so this binding no longer references the fragment.
    this.target = null;

    // Nulling the view fields lets the view hierarchy be released while the fragment object lives
    // on; after this, fragment code that touches these fields must expect null.
    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mBuyRecyclerView = null;
    target.mCarRecyclerView = null;
    target.ll_hj = null;
    target.mTvDel = null;
    target.mTvSettlement = null;
    target.mTvhjjg = null;
    target.mIvChooseAll = null;
    target.mTvCZ = null;
    target.mTvTip = null;
    target.mLLBottom = null;

    // Each anonymous listener holds the fragment as target, so it is removed from its view before
    // the reference is dropped; otherwise the views would keep the fragment reachable.
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
  }
}
