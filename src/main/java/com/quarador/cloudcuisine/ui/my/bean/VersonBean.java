/*
 * Server version info: MainActivity compares version with the installed one, shows comment in its
 * dialog and opens path as a URL.
 */
package com.quarador.cloudcuisine.ui.my.bean;

/**
 * 版本信息，updated为"0"时可以不更新
 */
public class VersonBean {
    private String version;
    private String updated;
    private String comment;
    private String path;

    public String getVersion() {
        return version;
    }

    public String getUpdated() {
        return updated;
    }

    public String getComment() {
        return comment;
    }

    public String getPath() {
        return path;
    }
}
