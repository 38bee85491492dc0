/*
 * Connects SortrFragment to its layout. The constructor finds each required view in the inflated
 * layout by id and stores it in the fragment's fields, with the type the fragment declares. The
 * search text and the two panel arrows all send their clicks to the fragment's single OnClick
 * method, through a listener that filters out rapid repeated taps. unbind reverses this, clearing
 * the fields and removing the listeners.
 */
package com.quarador.cloudcuisine.ui.sortr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SortrFragment_ViewBinding implements Unbinder {
  private SortrFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View viewTvSearch;

  private View viewIvSortrDown;

  private View viewIvSortrUp;

  public SortrFragment_ViewBinding(final SortrFragment target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // This view fills a field and also takes a click handler, so it is looked up once and then
    // cast, instead of using the typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'OnClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mLLSortr = Utils.findRequiredViewAsType(source, R.id.ll_sortr, "field 'mLLSortr'", LinearLayout.class);
    // The arrow buttons have no field in the fragment; they are found only so their clicks can be
    // routed.
    view = Utils.findRequiredView(source, R.id.iv_sortr_down, "method 'OnClick'");
    viewIvSortrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sortr_up, "method 'OnClick'");
    viewIvSortrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SortrFragment target = this.target;
    // A second call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvSearch = null;
    target.mMagicIndicator = null;
    target.mVpPager = null;
    target.recyclerview = null;
    target.mLLSortr = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvSortrDown.setOnClickListener(null);
    viewIvSortrDown = null;
    viewIvSortrUp.setOnClickListener(null);
    viewIvSortrUp = null;
  }
}
