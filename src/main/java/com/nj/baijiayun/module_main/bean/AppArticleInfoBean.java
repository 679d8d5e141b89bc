/*
 * An article of the server: its title and HTML content.
 */
package com.nj.baijiayun.module_main.bean;

public class AppArticleInfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
