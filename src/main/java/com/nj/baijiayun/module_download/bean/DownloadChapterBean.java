/*
 * Gson model of one chapter in a course's chapter list: its id, its title and the periods under
 * child.
 */
package com.nj.baijiayun.module_download.bean;

import java.util.List;

public class DownloadChapterBean {
    private int id;
    private String title;
    private List<DownloadBean> child;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<DownloadBean> getChild() {
        return child;
    }
}
