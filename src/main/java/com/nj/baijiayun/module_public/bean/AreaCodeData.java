/*
 * Holds a list of AreaCodeBean entries, exposed both as a public field and through a getter and
 * setter.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class AreaCodeData {
    public List<AreaCodeBean> getList() {
        return list;
    }
    public void setList(List<AreaCodeBean> list) {
        this.list = list;
    }
    public List<AreaCodeBean> list;
}
