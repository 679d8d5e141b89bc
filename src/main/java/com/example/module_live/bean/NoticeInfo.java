/*
 * Announcement text and link; getContent prefixes non-empty text with a fixed label.
 */
package com.example.module_live.bean;

import android.text.TextUtils;

public class NoticeInfo {
    private String content;
    private String link;


    public String getContent() {
        // Null or empty content yields an empty string instead of the bare prefix, so callers can
        // test for emptiness directly.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return "系统消息：" + content;
    }

    public String getLink() {
        return link;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public NoticeInfo() {
    }

    public NoticeInfo(String content, String link) {
        this.content = content;
        this.link = link;
    }
}
