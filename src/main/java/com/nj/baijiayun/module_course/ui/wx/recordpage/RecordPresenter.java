/*
 * Presenter for the record contract that holds a CourseService set by member injection; the
 * constructor takes the fragment but keeps no reference to it.
 */
package com.nj.baijiayun.module_course.ui.wx.recordpage;

import com.nj.baijiayun.module_course.api.CourseService;

import javax.inject.Inject;

public class RecordPresenter extends RecordContract.Presenter {

    @Inject CourseService mCourseService;

    public RecordPresenter(RecordFragment view) {
    }

    @Override
    void getRecordList(int course_id, int period_id, int keyword, int page, int limit) {

    }

    @Override
    void delRecord(int id, int course_id, int period_id) {

    }
}
