/*
 * Fills the inherited modelHolderMap for the learned-detail list with three pairs: chapter,
 * section and datum beans each go to a holder from the my_course package.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedCourseChapterHolder;
import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedCourseSectionHolder;
import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedDatumHolder;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.DatumBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseLearneddetailFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        // The same ChapterBean and SectionBean classes get other holders in the outline and
        // learn-outline factories. Each list therefore needs its own factory, and changing a pair
        // here affects only this list.
        modelHolderMap.put(ChapterBean.class, MyLearnedCourseChapterHolder.class);
        modelHolderMap.put(SectionBean.class, MyLearnedCourseSectionHolder.class);
        modelHolderMap.put(DatumBean.class, MyLearnedDatumHolder.class);
    }
}
