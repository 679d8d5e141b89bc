/*
 * MVP contract for the course list screen. The Presenter pages the list and loads learning and
 * completed courses, and the View receives both lists, the completed one with a clear flag, and
 * can show or hide a wifi error.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.temple.IMultiRecyclerView;
import com.nj.baijiayun.module_public.bean.CourseInfo;

import java.util.List;

public interface MyCourseContract {

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getList(boolean clear);

        public abstract void getLearningCourse();

        public abstract void getCompletedCourse();


    }

    interface View extends IMultiRecyclerView {
        void setLearningCourse(List<CourseInfo> courseInfos);

        void setCompletedCourse(List<CourseInfo> courseInfos,boolean clear);

        void showWifiError(boolean show);
    }

}
