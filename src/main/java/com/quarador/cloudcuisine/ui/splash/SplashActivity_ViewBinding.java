/*
 * Binds the splash activity's view_status view into mViewStatus and clears it again on unbind.
 */
package com.quarador.cloudcuisine.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout is the
    // search root.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
  }
}
