/*
 * Fills the inherited modelHolderMap for the outline list with four model-to-holder pairs. This
 * gives the outline the most entries of any factory shown.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.holder.SysCourseHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.ChapterHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.DatumHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.SectionHolder;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.DatumBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseOutlineFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        // PublicCourseBean is the only key imported from module_public rather than module_course.
        // It is paired with SysCourseHolder from the holder package.
        modelHolderMap.put(PublicCourseBean.class, SysCourseHolder.class);
        // The chapter, datum and section beans go to the holders in outline_holder. The
        // learned-detail, learn-outline and player-outline factories pair these same bean classes
        // with different holders.
        modelHolderMap.put(ChapterBean.class, ChapterHolder.class);
        modelHolderMap.put(DatumBean.class, DatumHolder.class);
        modelHolderMap.put(SectionBean.class, SectionHolder.class);
    }
}
