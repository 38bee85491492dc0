/*
 * Wires the views of GoodsDetailActivity's layout into the activity's fields and routes ten
 * clickable views to its single OnClick handler, then undoes all of it in unbind. The constructor
 * looks up each view under source (by default the window's decor view) and casts it to the field's
 * type. The description string passed to each Utils lookup names the field or method in the
 * exception raised when a required view is missing or has the wrong type. Every clickable view is
 * also kept in a private field so unbind can detach its listener after nulling the activity's
 * fields. unbind may run only once: target is cleared on the first call, and a second call throws
 * IllegalStateException.
 */
package com.quarador.cloudcuisine.ui.home.goodsdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.view.DrawLineTextView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each view2131… field keeps one clicked view so unbind can remove its listener. These fields
   * are set in the constructor and stay non-null until unbind.
   */
  private View view2131298001;

  private View view2131298488;

  private View view2131299132;

  private View view2131297217;

  private View view2131296592;

  private View view2131296593;

  private View view2131297854;

  private View view2131297855;

  private View view2131297856;

  private View view2131298711;

  /**
   * Binds against the decor view, so the activity's content view must already be set. Otherwise
   * every required lookup fails and the constructor throws.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. One instance is cast into the activity
    // field (where there is one), saved for unbind and given the listener.
    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'banner'", BGABanner.class);
    target.mGoodsSpecificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_specifications_recyclerview, "field 'mGoodsSpecificationsRecyclerView'", RecyclerView.class);
    target.mSimilarRecyclerView = Utils.findRequiredViewAsType(source, R.id.similar_recyclerview, "field 'mSimilarRecyclerView'", RecyclerView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The lookup is untyped first so the same view can both get the listener and be cast into
    // mIvTop. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_toTop, "field 'mIvTop' and method 'OnClick'");
    target.mIvTop = Utils.castView(view, R.id.btn_toTop, "field 'mIvTop'", ImageView.class);
    view2131298001 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same OnClick with the clicked view, so the activity must tell
        // them apart by that view, for example by its id.
        target.OnClick(p0);
      }
    });
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The view under tv_mark_price must be a DrawLineTextView, not a plain TextView, or the typed
    // lookup throws.
    target.mTvMarkPrice = Utils.findRequiredViewAsType(source, R.id.tv_mark_price, "field 'mTvMarkPrice'", DrawLineTextView.class);
    target.tv_stocknum = Utils.findRequiredViewAsType(source, R.id.tv_stocknum, "field 'tv_stocknum'", TextView.class);
    target.ll_goods_describe = Utils.findRequiredViewAsType(source, R.id.ll_goods_describe, "field 'll_goods_describe'", LinearLayout.class);
    target.ll_goods_describe_1 = Utils.findRequiredViewAsType(source, R.id.ll_goods_describe_1, "field 'll_goods_describe_1'", LinearLayout.class);
    target.ll_goods_describe_2 = Utils.findRequiredViewAsType(source, R.id.ll_goods_describe_2, "field 'll_goods_describe_2'", LinearLayout.class);
    target.tv_goods_describe_key_1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe_key_1, "field 'tv_goods_describe_key_1'", TextView.class);
    target.tv_goods_describe_key_2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe_key_2, "field 'tv_goods_describe_key_2'", TextView.class);
    target.tv_goods_describe_value_1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe_value_1, "field 'tv_goods_describe_value_1'", TextView.class);
    target.tv_goods_describe_value_2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe_value_2, "field 'tv_goods_describe_value_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'OnClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131299132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gwc, "field 'mTvGwc' and method 'OnClick'");
    target.mTvGwc = Utils.castView(view, R.id.tv_gwc, "field 'mTvGwc'", TextView.class);
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlGwc = Utils.findRequiredViewAsType(source, R.id.ll_gwc, "field 'mLlGwc'", LinearLayout.class);
    target.mLlFwb = Utils.findRequiredViewAsType(source, R.id.ll_fwb, "field 'mLlFwb'", LinearLayout.class);
    target.mTvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'mTvFeb'", TextView.class);
    target.ll_tl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'll_tl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_introduce, "field 'mLLIntroduce' and method 'OnClick'");
    target.mLLIntroduce = Utils.castView(view, R.id.ll_introduce, "field 'mLLIntroduce'", LinearLayout.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_jc = Utils.findRequiredViewAsType(source, R.id.iv_jc, "field 'iv_jc'", ImageView.class);
    // From toobar_back onward the views get only a click handler and no activity field, so the
    // activity reaches them only through the view passed to OnClick.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'OnClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'OnClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_gwc, "method 'OnClick'");
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrcm, "method 'OnClick'");
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, or an unbind after a constructor that threw, because target
    // is null in either case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets the layout be released even if the
    // activity object itself is still held.
    target.mViewStatus = null;
    target.fl = null;
    target.banner = null;
    target.mGoodsSpecificationsRecyclerView = null;
    target.mSimilarRecyclerView = null;
    target.mRecommendRecyclerView = null;
    target.mScrollView = null;
    target.mIvTop = null;
    target.mTvTittle = null;
    target.mTvIntroduce = null;
    target.mTvPrice = null;
    target.mTvMarkPrice = null;
    target.tv_stocknum = null;
    target.ll_goods_describe = null;
    target.ll_goods_describe_1 = null;
    target.ll_goods_describe_2 = null;
    target.tv_goods_describe_key_1 = null;
    target.tv_goods_describe_key_2 = null;
    target.tv_goods_describe_value_1 = null;
    target.tv_goods_describe_value_2 = null;
    target.tv_more = null;
    target.mTvGwc = null;
    target.mTvNum = null;
    target.mLlGwc = null;
    target.mLlFwb = null;
    target.mTvFeb = null;
    target.ll_tl = null;
    target.mLLIntroduce = null;
    target.iv_right = null;
    target.iv_jc = null;

    // Each anonymous listener captures target, so a listener left on a surviving view would keep
    // the activity reachable. Clearing it breaks that link.
    view2131298001.setOnClickListener(null);
    view2131298001 = null;
    view2131299132.setOnClickListener(null);
    view2131299132 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
  }
}
