/*
 * Declares the record-list contract: the view receives a list of RecordBean with a refresh flag,
 * and the presenter, bound to that view, fetches records or deletes one.
 */
package com.nj.baijiayun.module_course.ui.wx.recordpage;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;

import java.util.List;

public interface RecordContract {
    interface View extends BaseView {
        void setRecordList(List<RecordBean> recordList, boolean isRefresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getRecordList(int course_id,int period_id,int keyword,int page,int limit);
        abstract void delRecord(int id,int course_id,int period_id);
    }
}
