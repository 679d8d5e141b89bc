/*
 * Plain holder of one progress record: a course_basis_id, a period_id and a study_percent, exposed
 * both as public fields and through getters and setters.
 */
package com.nj.baijiayun.module_download.bean;

public class LearningInfo {
    public int course_basis_id;
    public int period_id;
    /**
     * Stored as received, and nothing here bounds it.
     */
    public int study_percent;

    public int getCourse_basis_id() {
        return course_basis_id;
    }

    public void setCourse_basis_id(int course_basis_id) {
        this.course_basis_id = course_basis_id;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public int getStudy_percent() {
        return study_percent;
    }

    public void setStudy_percent(int study_percent) {
        this.study_percent = study_percent;
    }
}
