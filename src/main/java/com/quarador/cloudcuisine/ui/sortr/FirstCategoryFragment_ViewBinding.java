/*
 * Binds the fragment's annotated view fields and its OnClick handler to views found in the given
 * root view, and clears them again in unbind. The constructor looks up each id and casts it to the
 * field's type, then wires both arrow views to the fragment's OnClick through
 * DebouncingOnClickListener. unbind nulls every field and can run only once.
 */
package com.quarador.cloudcuisine.ui.sortr;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.cloudcuisine.R;

public class FirstCategoryFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private FirstCategoryFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f0800e8;
    private View view7f0800e9;

    public FirstCategoryFragment_ViewBinding(FirstCategoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from the layout or the view has another type.
        target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SwipeRefreshLayout.class);
        target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recyclerview, "field 'mCategoryRecyclerView'", RecyclerView.class);
        target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerview, "field 'mGoodsRecyclerView'", RecyclerView.class);
        target.mConditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.condition_recyclerview, "field 'mConditionRecyclerView'", RecyclerView.class);
        target.mConditionAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mConditionAllRecyclerView'", RecyclerView.class);
        target.mLLSXSP = Utils.findRequiredViewAsType(source, R.id.ll_sxsp, "field 'mLLSXSP'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_condition_recyclerview = Utils.findRequiredViewAsType(source, R.id.ll_condition_recyclerview, "field 'll_condition_recyclerview'", LinearLayout.class);
        view7f0800e8 = Utils.findRequiredView(source, R.id.iv_sxsp_down, "method 'OnClick'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, so a quick double tap calls OnClick once.
        view7f0800e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view7f0800e9 = Utils.findRequiredView(source, R.id.iv_sxsp_up, "method 'OnClick'");
        view7f0800e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FirstCategoryFragment target = this.target;
        // A second unbind throws instead of failing on already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrFresh = null;
        target.mCategoryRecyclerView = null;
        target.mGoodsRecyclerView = null;
        target.mConditionRecyclerView = null;
        target.mConditionAllRecyclerView = null;
        target.mLLSXSP = null;
        target.ll_empty = null;
        target.ll_condition_recyclerview = null;
        // Removing the listeners stops these views from holding a reference to the fragment
        // through their callbacks.
        view7f0800e8.setOnClickListener(null);
        view7f0800e8 = null;
        view7f0800e9.setOnClickListener(null);
        view7f0800e9 = null;
    }
}
