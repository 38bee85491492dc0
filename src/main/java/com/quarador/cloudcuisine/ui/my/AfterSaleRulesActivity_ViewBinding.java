/*
 * Butter Knife binding for AfterSaleRulesActivity. It looks up the status view, title text and
 * WebView in a root view and stores them in the activity's fields. It wires the back button to the
 * activity's OnClick. unbind clears all of this once and throws if called again.
 */
package com.quarador.cloudcuisine.ui.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class AfterSaleRulesActivity_ViewBinding implements Unbinder {
  private AfterSaleRulesActivity target;

  private View viewToolbarBack;

  public AfterSaleRulesActivity_ViewBinding(AfterSaleRulesActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleRulesActivity_ViewBinding(final AfterSaleRulesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field in that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTittle = Utils.findRequiredViewAsType(source, R.id.toobar_tittle, "field 'mTittle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toobar_back, "method 'OnClick'");
    viewToolbarBack = view;
    // DebouncingOnClickListener drops clicks that follow another one too quickly before calling
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleRulesActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTittle = null;
    target.mWebView = null;

    // Removing the listener releases its reference to the activity held through the captured
    // target.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
