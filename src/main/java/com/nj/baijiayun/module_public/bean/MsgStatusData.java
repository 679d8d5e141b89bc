/*
 * Turns the integer info into a yes/no answer through hasMsg; zero or a negative value means none.
 */
package com.nj.baijiayun.module_public.bean;

public class MsgStatusData {
    private int info; // 消息状态，大于0表示有消息

    public boolean hasMsg() {
        return info > 0;
    }
}
