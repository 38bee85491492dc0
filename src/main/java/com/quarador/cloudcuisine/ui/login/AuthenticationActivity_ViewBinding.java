/*
 * Binds the authentication screen's views into AuthenticationActivity fields and routes clicks on
 * six views to the activity's single OnClick handler. The constructor finds each view by id under
 * a root view, assigns the activity fields, and installs debounced click listeners. Views that
 * carry listeners are also kept in this object's own fields so unbind can detach them later.
 * unbind may run only once; after it, the activity's bound fields are null and no listener refers
 * to the activity.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quarador.cloudcuisine.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private AuthenticationActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners. Three of them
   * have no matching activity field.
   */
  private View tvAddressView;
  private View tvChooseAddrView;
  private View tvSubView;
  private View toobarBackView;
  private View tvLxkfView;
  private View llChooseImgView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's content.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the description string when the id is absent. A
    // layout missing any of these ids therefore stops binding here instead of leaving a null
    // field.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    View view;
    // The same view is both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'OnClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    // The debounced listener passes the clicked view to OnClick, which tells the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_addr, "field 'mTvChooseAddr' and method 'OnClick'");
    target.mTvChooseAddr = Utils.castView(view, R.id.tv_choose_addr, "field 'mTvChooseAddr'", TextView.class);
    tvChooseAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shopname, "field 'mEtShopName'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'OnClick'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'mPhotoRecyclerview'", RecyclerView.class);
    // toobar_back, tv_lxkf and ll_choose_img only receive click listeners and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    toobarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'OnClick'");
    tvLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_img, "method 'OnClick'");
    llChooseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before being cleared, so a second unbind sees null and throws
    // instead of nulling fields again.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mapView = null;
    target.mTvAddress = null;
    target.mTvChooseAddr = null;
    target.mEtShopName = null;
    target.mEtName = null;
    target.mEtAddress = null;
    target.mTvSub = null;
    target.mPhotoRecyclerview = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which lets
    // the activity be collected.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvChooseAddrView.setOnClickListener(null);
    tvChooseAddrView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    toobarBackView.setOnClickListener(null);
    toobarBackView = null;
    tvLxkfView.setOnClickListener(null);
    tvLxkfView = null;
    llChooseImgView.setOnClickListener(null);
    llChooseImgView = null;
  }
}
