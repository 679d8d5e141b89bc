/*
 * One category of the message centre: its type, title, latest content, date and icon, and the
 * unread count, which the screen lowers by one per message read or sets to 0.
 */
package com.nj.baijiayun.module_public.bean;

public class MsgCenterBean {
    private String message_type;
    private int number;
    private String title;
    private String content;
    private String date;
    private String icon;

    public String getMessage_type() {
        return message_type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void numberSub() {
        number--;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getIcon() {
        return icon;
    }
}
