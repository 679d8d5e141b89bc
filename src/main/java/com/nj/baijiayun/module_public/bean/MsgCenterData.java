/*
 * Read-only holder for the MsgCenterBean list kept in info.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class MsgCenterData {
    private List<MsgCenterBean> info;

    public List<MsgCenterBean> getInfo() {
        return info;
    }
}
