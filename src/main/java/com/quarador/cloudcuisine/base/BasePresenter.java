/*
 * Holds a view through a WeakReference so the presenter does not keep it alive. getView returns
 * null after detach or once the view is collected, so callers must check.
 */
package com.quarador.cloudcuisine.base;

import java.lang.ref.WeakReference;

public class BasePresenter<View> {
    private WeakReference<View> mViewWeakReference;

    public BasePresenter(View view) {
        mViewWeakReference = new WeakReference<>(view);
    }

    public void detach() {
        if (mViewWeakReference != null) {
            mViewWeakReference.clear();
            mViewWeakReference=null;
        }
    }

    public View getView() {
        return mViewWeakReference == null ? null : mViewWeakReference.get();
    }
}
