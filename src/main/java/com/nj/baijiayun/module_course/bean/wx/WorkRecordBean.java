/*
 * Carries a work status, a review value and a work path, which the only constructor sets together.
 * The fields stay public, so they can still change after construction.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class WorkRecordBean {
    public int work_status;
    public int work_review;
    public String work_path;

    public WorkRecordBean(int work_status, int work_review, String work_path) {
        this.work_status = work_status;
        this.work_review = work_review;
        this.work_path = work_path;
    }

    public int getWorkStatus() {
        return work_status;
    }

    public int getWorkReview() {
        return work_review;
    }


    public String getWorkPath() {
        return work_path;
    }
}
