/*
 * Read-only holder for the MsgListBean entries kept in list.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class MsgListData {
    private List<MsgListBean> list;

    public List<MsgListBean> getList() {
        return list;
    }
}
