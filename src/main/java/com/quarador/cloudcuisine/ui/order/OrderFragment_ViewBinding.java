/*
 * Binds OrderFragment's status spacer, tab strip and pager to its fields and sends tv_lxkf clicks
 * to OrderFragment.OnClick. unbind undoes both and throws if it is called a second time.
 */
package com.quarador.cloudcuisine.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept only so unbind can detach its listener, since the fragment has no field for this view.
   */
  private View lxkfView;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's root view as
   * source.
   */
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;

    // Removing the listener drops the captured fragment reference held by the view.
    lxkfView.setOnClickListener(null);
    lxkfView = null;
  }
}
