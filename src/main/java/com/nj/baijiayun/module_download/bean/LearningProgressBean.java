/*
 * Wraps the info list of LearningInfo progress records; the public field and the accessors share
 * one list.
 */
package com.nj.baijiayun.module_download.bean;

import java.util.List;

public class LearningProgressBean {
    public List<LearningInfo> info;

    public List<LearningInfo> getInfo() {
        return info;
    }

    public void setInfo(List<LearningInfo> info) {
        this.info = info;
    }

}
