/*
 * Static helpers for Android runtime permissions: check one permission, request a set, and list
 * those not yet granted. Below API 23 (M), every check counts as granted and requests do nothing,
 * since older Android grants permissions at install time.
 */
package com.quarador.cloudcuisine.perssion;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * 判断是否有指定权限
     *
     * @param context
     * @param permission
     * @return
     *          true 有权限，false没有权限
     */
    public static boolean hasPermission(Context context, String permission){
        // The SDK check runs first so that checkSelfPermission, which needs API 23, is never
        // reached on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ||context.checkSelfPermission(permission)== PackageManager.PERMISSION_GRANTED) {
            return true;
        } else  {
            return false;
        }
    }
    /**
     * 请求权限
     *
     * @param activity
     * @param premissions
     * @param requestCode
     */
    public static void requestPermissions(Activity activity, String[] premissions, int requestCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result comes back in the activity's onRequestPermissionsResult under
            // requestCode.
            activity.requestPermissions(premissions,requestCode);
        }
    }

    /**
     * 获取缺少的权限
     *
     * @param context
     * @param permissions
     * @return
     */
    public static String[] getDeniedPermissions(Context context,String[] permissions){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            // Returns null, not an empty array, when every permission is granted, so callers must
            // null-check; for example, two of three missing gives a length-2 array.
            if (deniedList.size() > 0) {
                String[] deniedPermissions = new String[deniedList.size()] ;
                return deniedList.toArray(deniedPermissions);
            } else {
                return null;
            }
        }
        // Below API 23 this is also null, matching the all-granted case.
        return null;
    }
}
