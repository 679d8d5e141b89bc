/*
 * Carries the list of CancellationReasonBean entries under info; the setter stores the list it is
 * given and the getter returns that same list.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class CancellationReasonData {
    private List<CancellationReasonBean> info;

    public List<CancellationReasonBean> getInfo() {
        return info;
    }

    public void setInfo(List<CancellationReasonBean> info) {
        this.info = info;
    }
}
