/*
 * MVP contract of the catalogue's filters: the Presenter loads the course types and the attribute
 * values a course can be filtered by, and the View shows them as choices.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_main.bean.CourseClassifyWrapperBean;
import com.nj.baijiayun.module_main.bean.wrapper.CourseTypeWrapper;

import java.util.List;

public interface SelectContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCourseType();

        public abstract void getCourseClassify();
    }

    interface View extends BaseView {
        void setCourseType(List<CourseTypeWrapper.CourseTypeBean> types);

        void setCourseClassify(List<CourseClassifyWrapperBean.AttrBean> attrs);
    }
}
