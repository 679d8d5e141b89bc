/*
 * Contract of the detail screen's outline: the chapters and periods of a course, or the courses a
 * system course holds.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;

import java.util.List;

public interface OutLineContract {
    interface View extends BaseView {
        void setOutLineData(List<Object> data);

        /**
         * showDetail: offer "look at all" (which buys or joins) under the outline.
         */
        void setOutLineData(List<Object> data, boolean showDetail);

        PublicCourseBean getCourseBean();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOutLine();

        public abstract void getPublicCourseOutLine();
    }
}
