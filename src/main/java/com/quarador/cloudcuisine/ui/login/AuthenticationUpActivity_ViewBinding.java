/*
 * Binds AuthenticationUpActivity's status spacer field and sends clicks on tv_back and toobar_back
 * to the activity's OnClick method, searching the activity's decor view by default. unbind clears
 * the field and both listeners, and it throws if called a second time.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class AuthenticationUpActivity_ViewBinding implements Unbinder {
  private AuthenticationUpActivity target;

  private View tvBackView;
  private View toobarBackView;

  public AuthenticationUpActivity_ViewBinding(AuthenticationUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationUpActivity_ViewBinding(final AuthenticationUpActivity target, View source) {
    this.target = target;

    // A missing id raises an exception carrying the description text rather than leaving the field
    // null.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    View view;
    // Neither back control is stored on the activity. Their views are kept here only so unbind can
    // detach the debounced listeners.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    toobarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationUpActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    toobarBackView.setOnClickListener(null);
    toobarBackView = null;
  }
}
