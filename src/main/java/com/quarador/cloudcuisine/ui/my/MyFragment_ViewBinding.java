/*
 * Wires MyFragment to its layout by filling the status placeholder, banner, shop-name and address
 * fields. It also sends clicks from nine views to the fragment's single OnClick method, which
 * switches on the view id. Each clicked view is kept in its own field only so unbind can take its
 * listener off again. The constructor and unbind mirror each other, so adding a view means adding
 * a lookup, a field and a matching cleanup line.
 */
package com.quarador.cloudcuisine.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quarador.cloudcuisine.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener.
   */
  private View view7f08024b;

  private View view7f080260;

  private View view7f080242;

  private View view7f080245;

  private View view7f08021d;

  private View view7f080216;

  private View view7f0800eb;

  private View view7f080280;

  private View view7f080281;

  /**
   * Takes the fragment's inflated root view as the lookup source; unlike the activity bindings,
   * there is no single-argument form that finds the root itself.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mBannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBannerGuideContent'", BGABanner.class);
    // One lookup serves both the mTvShopName field and the click handler, and the cast throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_shopname, "field 'mTvShopName' and method 'OnClick'");
    target.mTvShopName = Utils.castView(view, R.id.tv_shopname, "field 'mTvShopName'", TextView.class);
    view7f08024b = view;
    // ButterKnife's debouncing listener ignores a click that lands before the previous click's
    // reset has run, ahead of the fragment's own checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    // These views have no field in the fragment; they are looked up here only to carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'OnClick'");
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'OnClick'");
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'OnClick'");
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'OnClick'");
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx, "method 'OnClick'");
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'OnClick'");
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'OnClick'");
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mBannerGuideContent = null;
    target.mTvShopName = null;
    target.mTvAddr = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
  }
}
