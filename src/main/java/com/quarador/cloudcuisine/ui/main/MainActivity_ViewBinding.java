/*
 * Binds MainActivity's five tab TextViews and cart badge from a root view into its package-visible
 * fields, and routes clicks on the tabs to MainActivity.OnClick, which maps the clicked view to a
 * tab index. unbind reverses this by clearing the fields and removing the listeners, and may run
 * only once. The tab views are also kept here because unbind still needs them after the activity's
 * fields are cleared.
 */
package com.quarador.cloudcuisine.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only for unbind; the badge gets no listener, so it has no such field.
   */
  private View viewTabHome;

  private View viewTabSortr;

  private View viewTabCart;

  private View viewTabOrder;

  private View viewTabMy;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is missing from the layout; the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'OnClick'");
    target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TextView.class);
    viewTabHome = view;
    // The debouncing listener ignores clicks while it is disabled after a click, so a fast double
    // tap does not run OnClick twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sortr, "field 'mTabSortr' and method 'OnClick'");
    target.mTabSortr = Utils.castView(view, R.id.tab_sortr, "field 'mTabSortr'", TextView.class);
    viewTabSortr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cart, "field 'mTabCart' and method 'OnClick'");
    target.mTabCart = Utils.castView(view, R.id.tab_cart, "field 'mTabCart'", TextView.class);
    viewTabCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_order, "field 'mTabOrder' and method 'OnClick'");
    target.mTabOrder = Utils.castView(view, R.id.tab_order, "field 'mTabOrder'", TextView.class);
    viewTabOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'mTabMy' and method 'OnClick'");
    target.mTabMy = Utils.castView(view, R.id.tab_my, "field 'mTabMy'", TextView.class);
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The badge is looked up and cast in one step because it takes no click.
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabSortr = null;
    target.mTabCart = null;
    target.mTabOrder = null;
    target.mTabMy = null;
    target.mTvCartNum = null;

    // Removing the listeners drops their references to the activity.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabSortr.setOnClickListener(null);
    viewTabSortr = null;
    viewTabCart.setOnClickListener(null);
    viewTabCart = null;
    viewTabOrder.setOnClickListener(null);
    viewTabOrder = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
  }
}
