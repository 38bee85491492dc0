/*
 * Shows one shared loading dialog, built in code from a spinner above a message. Opening a new
 * dialog first closes the tracked one, so at most one is tracked at a time.
 */
package com.quarador.cloudcuisine.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载框
 */
public class LoadingDialog {

    /**
     * Static, so the tracked dialog, and through it its context, stays reachable until
     * closeLoadingDialog runs.
     */
    private static Dialog mDialog;

    public static void showLoadingDialog(Context context, String msg, boolean cancelable) {
        // Closing first means a second call replaces the earlier dialog rather than stacking
        // another on top.
        closeLoadingDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        layout.addView(tvMsg);
        mDialog = new Dialog(context);
        mDialog.setCancelable(cancelable);
        mDialog.setContentView(layout);
        mDialog.show();
    }

    public static void closeLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Reset even when the dialog was not showing, so repeated calls do nothing further.
        mDialog = null;
    }
}
