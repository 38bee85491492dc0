/*
 * Request body for a password change, set through setters and read only reflectively; nothing here
 * checks that newPwd and confirmNewPwd match.
 */
package com.quarador.cloudcuisine.ui.my.bean;

/**
 * 修改密码请求
 */
public class ChangePwdBean {
    private String oldPwd;
    private String newPwd;
    private String confirmNewPwd;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setConfirmNewPwd(String confirmNewPwd) {
        this.confirmNewPwd = confirmNewPwd;
    }
}
