/*
 * One row of the user centre's menu: its icon, title and the route it opens.
 */
package com.nj.baijiayun.module_main.bean;

public class UserItemBean {
    private int icon;
    private String title;
    private String path;

    public UserItemBean(int icon, String title, String path) {
        this.icon = icon;
        this.title = title;
        this.path = path;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
