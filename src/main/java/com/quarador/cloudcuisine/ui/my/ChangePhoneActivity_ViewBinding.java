/*
 * Butter Knife binding for ChangePhoneActivity. It fills the activity's status view, three
 * EditTexts and two TextViews from a root view. It attaches debounced click listeners for
 * get-code, next and back, all routed to the activity's OnClick. unbind nulls those fields,
 * detaches the listeners and throws if bindings were already cleared.
 */
package com.quarador.cloudcuisine.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewTvGetCode;

  private View viewTvNext;

  private View viewToolbarBack;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // One lookup serves both the field and the click binding. The description text names both in
    // any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'OnClick'");
    // castView checks the found view is a TextView before the field is assigned.
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'OnClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The password field is bound from id et_pwd_again.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mEtPwd'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The back button has no field, only a click binding, so it is kept in viewToolbarBack just to
    // be unhooked later.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvGetCode = null;
    target.mTvNext = null;
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mEtCode = null;

    // Each stored view has its listener removed so the listener stops holding the activity through
    // target.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
