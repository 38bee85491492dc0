/*
 * Connects RegisterActivity's fields and its OnClick handler to the views of its layout, and later
 * disconnects them. The get-code, submit and back buttons all route taps to the one OnClick, which
 * tells them apart by view id. unbind nulls every field and removes each listener, and it can run
 * only once.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvGetCode;

  private View viewTvSub;

  private View viewToobarBack;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // The get-code view is both a bound field and a click source. It is looked up once, cast to
    // TextView for the field, and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'OnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'OnClick'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button has no field, only a listener; the view is kept just so unbind can remove
    // that listener.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    viewToobarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the null check above and throws.
    this.target = null;

    target.mViewStatus = null;
    target.mTvGetCode = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mTvSub = null;

    // Removing the listeners drops the references to target that the anonymous listener classes
    // hold.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewToobarBack.setOnClickListener(null);
    viewToobarBack = null;
  }
}
