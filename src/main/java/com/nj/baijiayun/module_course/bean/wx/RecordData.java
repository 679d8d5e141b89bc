/*
 * Pairs a list of RecordTabBean tabs with a list of RecordBean records.
 */
package com.nj.baijiayun.module_course.bean.wx;

import java.util.ArrayList;
import java.util.List;

public class RecordData {
    private List<RecordTabBean> all_tab;
    private List<RecordBean> list;

    public List<RecordTabBean> getAll_tab() {
        return all_tab;
    }

    public void setAll_tab(List<RecordTabBean> all_tab) {
        this.all_tab = all_tab;
    }

    public List<RecordBean> getList() {
        // Creates an empty list on demand, so getList never returns null, even after
        // setList(null); getAll_tab has no such guard.
        if(list == null){
            list = new ArrayList<RecordBean>();
        }
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }
}
