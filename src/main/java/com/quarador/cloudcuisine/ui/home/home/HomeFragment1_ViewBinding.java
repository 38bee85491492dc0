/*
 * Connects HomeFragment1 to its layout. The constructor finds each required view in source,
 * assigns it to the fragment's field and routes clicks on five views to HomeFragment1.OnClick.
 * unbind reverses this by nulling the fragment's fields and removing the listeners, and it may be
 * called only once.
 */
package com.quarador.cloudcuisine.ui.home.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.view.PointImageView;

public class HomeFragment1_ViewBinding implements Unbinder {
  private HomeFragment1 target;

  /**
   * This field and the four below keep each clickable view so that unbind can remove its listener.
   */
  private View view2131231260;

  private View view2131231300;

  private View view2131230945;

  private View view2131230895;

  private View view2131231232;

  @UiThread
  public HomeFragment1_ViewBinding(final HomeFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and names the field in its
    // message, so a layout lacking any of these views fails here.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mHomeSort = Utils.findRequiredViewAsType(source, R.id.home_sort, "field 'mHomeSort'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    // home_msg and tv_go_login are both fields and click targets; castView also checks the found
    // view's type.
    view = Utils.findRequiredView(source, R.id.home_msg, "field 'mIvMsg' and method 'OnClick'");
    target.mIvMsg = Utils.castView(view, R.id.home_msg, "field 'mIvMsg'", PointImageView.class);
    view2131231260 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then passes the view to OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'mTvGoLogin' and method 'OnClick'");
    target.mTvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'mTvGoLogin'", TextView.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_mendian, iv_mendian and tv_search have no field in the fragment; only their click
    // listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_mendian, "method 'OnClick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mendian, "method 'OnClick'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment1 target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mHomeSort = null;
    target.mAppBarLayout = null;
    target.mView = null;
    target.ll_content = null;
    target.mIvMsg = null;
    target.mTvGoLogin = null;

    // The anonymous listeners capture target, so removing them lets the views drop their reference
    // to the fragment.
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
