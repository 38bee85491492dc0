/*
 * Permission-request contract: supplies the permissions and a request code, then receives a
 * success or failure callback.
 */
package com.quarador.cloudcuisine.perssion;

public interface PermissionInterface {

    //申请的权限列表，具体可参见google官方doc
    String[] getPermissions();
    //请求权限码，自定义请求权限时的请求码
    int getPermissionsRequestCode();

    //申请权限成功回调
    void requestPermissionsSuccess();

    //申请权限失败回调
    void requestPermissionsFail();
}
