/*
 * Assigns PrivacyActivity's status view, toolbar title and WebView by id under a root view, and
 * sends toobar_back clicks to target.OnClick through ButterKnife's debouncing listener. unbind
 * nulls these fields, detaches the listener and throws if called a second time.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view7f0801c2;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Takes the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.toobar_tittle, "field 'mTittle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    // Kept only so unbind can remove the listener.
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTittle = null;
    target.mWebView = null;

    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
