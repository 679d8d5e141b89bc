/*
 * Wrapper for a single AppArticleInfoBean; info stays null until setInfo is called.
 */
package com.nj.baijiayun.module_main.bean;

public class AppArticleInfo {

    private AppArticleInfoBean info;

    public AppArticleInfoBean getInfo() {
        return info;
    }

    public void setInfo(AppArticleInfoBean info) {
        this.info = info;
    }
}
