/*
 * Connects GodMapActivity's annotated fields and its back-button handler to the views of its
 * layout, and disconnects them again. The constructor looks up each view by id and fails if one is
 * missing. It routes back-button taps to OnClick through a listener that filters rapid repeat
 * taps. unbind clears the fields and that listener, and it can run only once.
 */
package com.quarador.cloudcuisine.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class GodMapActivity_ViewBinding implements Unbinder {
  private GodMapActivity target;

  private View toobarBackView;

  public GodMapActivity_ViewBinding(GodMapActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GodMapActivity_ViewBinding(final GodMapActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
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
    GodMapActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;

    toobarBackView.setOnClickListener(null);
    toobarBackView = null;
  }
}
