/*
 * Registers the learn-outline holders: ChapterBean goes to LearnChapterHolder and SectionBean goes
 * to LearnSectionHolder.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.outline_holder.LearnChapterHolder;
import com.nj.baijiayun.module_course.adapter.outline_holder.LearnSectionHolder;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseLearnoutlineFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        // Unlike the plain outline factory, this one has no DatumBean entry. Only chapter and
        // section classes are paired here.
        modelHolderMap.put(ChapterBean.class, LearnChapterHolder.class);
        modelHolderMap.put(SectionBean.class, LearnSectionHolder.class);
    }
}
