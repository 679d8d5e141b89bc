/*
 * One message of a message category: when it was sent (seconds), its text and the app scheme a
 * tap opens, which may be empty.
 */
package com.nj.baijiayun.module_public.bean;

public class MsgListBean {
    private long created_at;
    private String content;
    private String appscheme;

    public long getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getAppscheme() {
        return appscheme;
    }
}
