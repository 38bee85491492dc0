/*
 * Requests the permissions that a PermissionInterface lists and reports the outcome through that
 * same interface. requestPermissions prompts only for the ones not yet granted. The activity must
 * forward its permission results to requestPermissionsResult, which then reports success or
 * failure.
 */
package com.quarador.cloudcuisine.perssion;

import android.app.Activity;

/**
 * 申请PermissionInterface给出的权限，结果回调给它
 */
public class PermissionHelper {
    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // A null array is taken to mean nothing is denied, so success is reported at once and no
        // prompt is shown.
        if (deniedPermissions == null) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            PermissionUtil.requestPermissions(mActivity, deniedPermissions, mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * @return true 已处理该请求码的结果
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            // Returning false lets the caller pass result codes that belong to other requests on
            // to its own handling.
            return false;
        }
        // Judged by what is granted now: an interrupted request answers with no results at all.
        if (PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions()) != null) {
            mPermissionInterface.requestPermissionsFail();
            return true;
        }
        mPermissionInterface.requestPermissionsSuccess();
        return true;
    }
}
