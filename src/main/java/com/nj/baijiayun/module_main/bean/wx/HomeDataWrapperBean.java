/*
 * One home channel: its heading and its items, untyped until the heading tells their kind.
 */
package com.nj.baijiayun.module_main.bean.wx;

import java.util.List;

public class HomeDataWrapperBean {
    private ChannelInfoBean channel_info;
    private List<Object> list;

    public ChannelInfoBean getChannelInfo() {
        return channel_info;
    }

    public List<Object> getList() {
        return list;
    }
}
