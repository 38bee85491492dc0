/*
 * Binds FindPwdActivity's step label, panels, input fields and buttons from the layout and
 * forwards clicks on four views to its OnClick method through debounced listeners. The fields
 * assigned here are the ones the activity's update methods and text watchers read. unbind later
 * nulls them all and detaches the listeners, and it throws if run twice.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * Click-source views kept so unbind can remove their listeners; toobar_back has no activity
   * field.
   */
  private View tvGetCodeView;
  private View tvNextView;
  private View tvSubView;
  private View toobarBackView;

  /**
   * Uses the window's decor view as the default lookup root.
   */
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws, citing its description string, if the id is missing or the view is not
    // of the requested class.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'mTvStep2'", TextView.class);
    target.mLLStep1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1, "field 'mLLStep1'", LinearLayout.class);
    target.mLLStep2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2, "field 'mLLStep2'", LinearLayout.class);
    View view;
    // tv_get_code is both a field and a click source, so one lookup feeds both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'OnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // All four listeners call the same OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mEtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'OnClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'OnClick'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    tvSubView = view;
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
    FindPwdActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvStep2 = null;
    target.mLLStep1 = null;
    target.mLLStep2 = null;
    target.mTvGetCode = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdAgain = null;
    target.mTvNext = null;
    target.mTvSub = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    toobarBackView.setOnClickListener(null);
    toobarBackView = null;
  }
}
