/*
 * Assigns LoginActivity's annotated fields by looking their ids up under a root view. It routes
 * clicks on pwd_switch, tv_agreement, tv_login, toobar_back, tv_register and tv_find_pwd to
 * target.OnClick through ButterKnife's DebouncingOnClickListener. Each clicked view is also held
 * in a field of its own so unbind can detach its listener later. Construction needs the layout
 * inflated, because Utils.findRequiredView throws when an id is absent, and unbind may run only
 * once.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.view.ClickableSpanTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f080161;

  private View view7f0801e8;

  private View view7f0801c2;

  private View view7f080214;

  private View view7f0801fc;

  private View view7f080240;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // This view both fills a field and gets the click listener, so it is found once and then cast;
    // the description string goes into the exception if the id or type does not match.
    view = Utils.findRequiredView(source, R.id.pwd_switch, "field 'mPwdSwitch' and method 'OnClick'");
    target.mPwdSwitch = Utils.castView(view, R.id.pwd_switch, "field 'mPwdSwitch'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.mEtpwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtpwd'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'OnClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", ClickableSpanTextView.class);
    view7f0801e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'OnClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These three ids have no field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'OnClick'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mPwdSwitch = null;
    target.mEtpwd = null;
    target.mEtPhone = null;
    target.mTvAgreement = null;
    target.mTvLogin = null;

    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
