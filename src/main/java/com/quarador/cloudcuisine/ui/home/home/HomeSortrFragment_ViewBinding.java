/*
 * Connects HomeSortrFragment to its layout: the constructor finds each view by id and stores it in
 * the fragment's fields, and routes clicks on the two panel icons to OnClick. unbind reverses
 * this. The binding keeps the fragment and both click views so that unbind can clear them, and it
 * can run only once.
 */
package com.quarador.cloudcuisine.ui.home.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class HomeSortrFragment_ViewBinding implements Unbinder {
  private HomeSortrFragment target;

  private View view7f0800e8;

  private View view7f0800e9;

  public HomeSortrFragment_ViewBinding(final HomeSortrFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if source has no view with that id or the view has another type; the
    // quoted text names the field or method in that error.
    target.mHomeCategory1 = Utils.findRequiredViewAsType(source, R.id.home_category_1, "field 'mHomeCategory1'", RecyclerView.class);
    target.mHomeGoods = Utils.findRequiredViewAsType(source, R.id.home_goods, "field 'mHomeGoods'", RecyclerView.class);
    target.mConditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_condition, "field 'mConditionRecyclerView'", RecyclerView.class);
    target.mConditionAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mConditionAllRecyclerView'", RecyclerView.class);
    target.mLLSXSP = Utils.findRequiredViewAsType(source, R.id.ll_sxsp, "field 'mLLSXSP'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_condition_recyclerview = Utils.findRequiredViewAsType(source, R.id.ll_condition_recyclerview, "field 'll_condition_recyclerview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sxsp_down, "method 'OnClick'");
    view7f0800e8 = view;
    // Both icons share one handler, which tells them apart by view id; the debouncing listener
    // ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sxsp_up, "method 'OnClick'");
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSortrFragment target = this.target;
    // A second call throws because the first set target to null. Afterwards the fragment's bound
    // fields are null, and addThreeList checks two of them for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCategory1 = null;
    target.mHomeGoods = null;
    target.mConditionRecyclerView = null;
    target.mConditionAllRecyclerView = null;
    target.mLLSXSP = null;
    target.ll_empty = null;
    target.ll_condition_recyclerview = null;

    // Clears the listeners so the views stop calling the fragment.
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
  }
}
