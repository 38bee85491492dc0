/*
 * Connects RefundActivity's three view fields and its back-button handler to views in a layout,
 * and undoes this on unbind. The one-argument constructor searches the activity window's decor
 * view. The two-argument one looks up each id in the given source through Utils.findRequiredView.
 * Clicks on toobar_back go through a DebouncingOnClickListener to target.OnClick.
 */
package com.quarador.cloudcuisine.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View view7f0801c2;

  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;

    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
