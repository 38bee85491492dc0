/*
 * Wires SearchGoodsActivity to its layout with ButterKnife. The constructor finds each bound id in
 * the source view, stores the views in the activity's fields and attaches listeners that send
 * iv_close and iv_back clicks to OnClick. unbind reverses this by nulling the fields and removing
 * the listeners, and it may run only once.
 */
package com.quarador.cloudcuisine.ui.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  private View view7f0800d0;

  private View view7f0800cd;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, android.view.View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the quoted field when the id is missing from the
    // layout.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvclose' and method 'OnClick'");
    target.mIvclose = Utils.castView(view, R.id.iv_close, "field 'mIvclose'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    view7f0800d0 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_bg_1 = Utils.findRequiredViewAsType(source, R.id.ll_bg_1, "field 'll_bg_1'", LinearLayout.class);
    target.ll_bg_2 = Utils.findRequiredViewAsType(source, R.id.ll_bg_2, "field 'll_bg_2'", LinearLayout.class);
    // iv_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mSrFresh = null;
    target.mRecyclerview = null;
    target.mEtSearch = null;
    target.mIvclose = null;
    target.ll_bg_1 = null;
    target.ll_bg_2 = null;

    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
  }
}
