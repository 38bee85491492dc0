/*
 * Binds the order detail screen's views to fields of an OrderDetailActivity, sends clicks on
 * thirteen views to its single OnClick method, and undoes both in unbind. The constructor looks up
 * each view by resource id under a root view. A lookup throws an exception naming the field or
 * method if the id is absent or the view has the wrong type. Clickable views are also kept in
 * fields of this binder, because unbind needs them to detach their listeners after it has cleared
 * the activity's own fields. A binder can be unbound only once.
 */
package com.quarador.cloudcuisine.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value here marks the bindings
   * as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * These hold every clickable view. toolbarBackView and the views from qxddView onward are never
   * written to the activity, so these fields are the only references this code keeps to them.
   */
  private View bxylView;
  private View txfhView;
  private View qbshView;
  private View toolbarBackView;
  private View qxddView;
  private View qfkView;
  private View qrshView;
  private View txfh1View;
  private View scjlView;
  private View copyView;
  private View lxkfView;
  private View lxkf1View;
  private View lxkf2View;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across all of the
   * window's content. The layout must already be in the window, or the required lookups below
   * throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to forward clicks.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // mViewStatus is taken as a plain View with no type check. Every other field lookup also
    // checks the runtime class; for example, tv_state must be a TextView or the lookup throws.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'mTvStateTime'", TextView.class);
    target.mTvStateWhite = Utils.findRequiredViewAsType(source, R.id.tv_state_white, "field 'mTvStateWhite'", TextView.class);
    target.mTvStateBlue = Utils.findRequiredViewAsType(source, R.id.tv_state_blue, "field 'mTvStateBlue'", TextView.class);
    target.mLLStateTime = Utils.findRequiredViewAsType(source, R.id.ll_state_time, "field 'mLLStateTime'", LinearLayout.class);
    target.mLLPayDate = Utils.findRequiredViewAsType(source, R.id.ll_payDate, "field 'mLLPayDate'", LinearLayout.class);
    target.mLLReceiveDate = Utils.findRequiredViewAsType(source, R.id.ll_receiveDate, "field 'mLLReceiveDate'", LinearLayout.class);
    target.mLLDeliveryDate = Utils.findRequiredViewAsType(source, R.id.ll_deliveryDate, "field 'mLLDeliveryDate'", LinearLayout.class);
    target.mLLFinallyDate = Utils.findRequiredViewAsType(source, R.id.ll_finallyDate, "field 'mLLFinallyDate'", LinearLayout.class);
    target.mIvStateImg = Utils.findRequiredViewAsType(source, R.id.iv_state_img, "field 'mIvStateImg'", ImageView.class);
    target.mTVDZName = Utils.findRequiredViewAsType(source, R.id.tv_dz_name, "field 'mTVDZName'", TextView.class);
    target.mTVSHAddr = Utils.findRequiredViewAsType(source, R.id.tv_sh_addr, "field 'mTVSHAddr'", TextView.class);
    target.mTVSHName = Utils.findRequiredViewAsType(source, R.id.tv_sh_name, "field 'mTVSHName'", TextView.class);
    target.mTVSHPhone = Utils.findRequiredViewAsType(source, R.id.tv_sh_phone, "field 'mTVSHPhone'", TextView.class);

    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'mTvCreateDate'", TextView.class);
    target.mTvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_payDate, "field 'mTvPayDate'", TextView.class);
    target.mTvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receiveDate, "field 'mTvReceiveDate'", TextView.class);
    target.mTvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_deliveryDate, "field 'mTvDeliveryDate'", TextView.class);
    target.mTvFinallyDate = Utils.findRequiredViewAsType(source, R.id.tv_finallyDate, "field 'mTvFinallyDate'", TextView.class);
    target.mTvFKState = Utils.findRequiredViewAsType(source, R.id.tv_fkstate, "field 'mTvFKState'", TextView.class);
    // view is reused for each clickable lookup. It is assigned inside the castView call, so the
    // same object is both cast into the activity field and kept in this binder's listener field.
    View view;
    // The description names both the field and the method, so an error for a missing tv_bxyl
    // reports both bindings that depend on it.
    target.mTvBXYL = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_bxyl, "field 'mTvBXYL' and method 'OnClick'"), R.id.tv_bxyl, "field 'mTvBXYL'", TextView.class);
    bxylView = view;
    // DebouncingOnClickListener lets several clicks posted in the same frame reach doClick only
    // once. All thirteen listeners forward to the same target.OnClick, which gets the clicked view
    // as p0 and can tell the views apart only through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTXFH = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_txfh, "field 'mTvTXFH' and method 'OnClick'"), R.id.tv_txfh, "field 'mTvTXFH'", TextView.class);
    txfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLApplyDate = Utils.findRequiredViewAsType(source, R.id.ll_applyDate, "field 'mLLApplyDate'", LinearLayout.class);
    target.mTvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_applyDate, "field 'mTvApplyDate'", TextView.class);
    target.mLLType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'mLLType1'", LinearLayout.class);
    target.mLLType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'mLLType2'", LinearLayout.class);
    target.mLLType3 = Utils.findRequiredViewAsType(source, R.id.ll_type_3, "field 'mLLType3'", LinearLayout.class);
    target.mLLType4 = Utils.findRequiredViewAsType(source, R.id.ll_type_4, "field 'mLLType4'", LinearLayout.class);
    target.mLLType5 = Utils.findRequiredViewAsType(source, R.id.ll_type_5, "field 'mLLType5'", LinearLayout.class);
    target.mLLType6 = Utils.findRequiredViewAsType(source, R.id.ll_type_6, "field 'mLLType6'", LinearLayout.class);
    target.mLLType7 = Utils.findRequiredViewAsType(source, R.id.ll_type_7, "field 'mLLType7'", LinearLayout.class);
    // tv_qbsh gets the same field-plus-click binding as tv_bxyl and tv_txfh; it is the last view
    // here that is also written to the activity.
    target.tv_qbsh = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_qbsh, "field 'tv_qbsh' and method 'OnClick'"), R.id.tv_qbsh, "field 'tv_qbsh'", TextView.class);
    qbshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, views are bound only for clicks: the lookup has no cast and nothing is written
    // to the activity. toobar_back is matched by the id exactly as it is spelled.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qxdd, "method 'OnClick'");
    qxddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qfk, "method 'OnClick'");
    qfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrsh, "method 'OnClick'");
    qrshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txfh_1, "method 'OnClick'");
    txfh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scjl, "method 'OnClick'");
    scjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf_1, "method 'OnClick'");
    lxkf1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf_2, "method 'OnClick'");
    lxkf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second call fails the null check
    // and throws instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor set, so the activity keeps no references to
    // views after unbinding.
    target.mViewStatus = null;
    target.mTvState = null;
    target.mTvStateTime = null;
    target.mTvStateWhite = null;
    target.mTvStateBlue = null;
    target.mLLStateTime = null;
    target.mLLPayDate = null;
    target.mLLReceiveDate = null;
    target.mLLDeliveryDate = null;
    target.mLLFinallyDate = null;
    target.mIvStateImg = null;
    target.mTVDZName = null;
    target.mTVSHAddr = null;
    target.mTVSHName = null;
    target.mTVSHPhone = null;
    target.mTvAllPrice = null;
    target.mTvPayPrice = null;
    target.mTvRemark = null;
    target.mTvOrderId = null;
    target.mTvCreateDate = null;
    target.mTvPayDate = null;
    target.mTvReceiveDate = null;
    target.mTvDeliveryDate = null;
    target.mTvFinallyDate = null;
    target.mTvFKState = null;
    target.mTvBXYL = null;
    target.mTvTXFH = null;
    target.mRecyclerView = null;
    target.mLLApplyDate = null;
    target.mTvApplyDate = null;
    target.mLLType1 = null;
    target.mLLType2 = null;
    target.mLLType3 = null;
    target.mLLType4 = null;
    target.mLLType5 = null;
    target.mLLType6 = null;
    target.mLLType7 = null;
    target.tv_qbsh = null;

    // Removing each listener drops the view's reference to its anonymous listener, which holds
    // target; nulling the field then releases the view from this binder. These fields are non-null
    // here, because the constructor either set all of them or threw.
    bxylView.setOnClickListener(null);
    bxylView = null;
    txfhView.setOnClickListener(null);
    txfhView = null;
    qbshView.setOnClickListener(null);
    qbshView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    qxddView.setOnClickListener(null);
    qxddView = null;
    qfkView.setOnClickListener(null);
    qfkView = null;
    qrshView.setOnClickListener(null);
    qrshView = null;
    txfh1View.setOnClickListener(null);
    txfh1View = null;
    scjlView.setOnClickListener(null);
    scjlView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    lxkfView.setOnClickListener(null);
    lxkfView = null;
    lxkf1View.setOnClickListener(null);
    lxkf1View = null;
    lxkf2View.setOnClickListener(null);
    lxkf2View = null;
  }
}
