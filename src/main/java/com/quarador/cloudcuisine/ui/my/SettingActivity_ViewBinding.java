/*
 * Connects SettingActivity's @BindView fields and its @OnClick method to the inflated layout. Each
 * required view is found by id under the source root, and seven controls get debounced listeners
 * that all call the activity's OnClick. The cache and version labels are both fields and click
 * targets, so each is found once and then cast. The clickable views are remembered here so unbind,
 * which may run only once, can remove their listeners and null every reference.
 */
package com.quarador.cloudcuisine.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvCacheView;

  private View tvVersionView;

  private View tvLoginOutView;

  private View ivBackView;

  private View llChangePwdView;

  private View llChangePhoneView;

  private View tvLxkfView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view first.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    View view;
    // The cache label is found once and cast to TextView for the field, and the same instance gets
    // the listener. The cast fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'mTvCache' and method 'OnClick'");
    target.mTvCache = Utils.castView(view, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    tvCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same OnClick, which tells the sources apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'OnClick'");
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These labels are bound as fields only and receive no listener.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'mTvShopName'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // Click-only views are not stored on the activity, only here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'OnClick'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'OnClick'");
    llChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'OnClick'");
    llChangePhoneView = view;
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
  }

  @Override
  public void unbind() {
    // Clears the target before releasing anything, so a second unbind throws instead of touching
    // nulled fields.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvCache = null;
    target.mTvVersion = null;
    target.mTvShopName = null;
    target.mTvAddr = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTip = null;

    // Each listener is removed before its reference is dropped, since the listeners capture the
    // activity.
    tvCacheView.setOnClickListener(null);
    tvCacheView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    tvLxkfView.setOnClickListener(null);
    tvLxkfView = null;
  }
}
