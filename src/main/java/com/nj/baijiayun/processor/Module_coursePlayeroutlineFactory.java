/*
 * Registers only SectionBean, paired with PlayerSectionHolder. Unlike the other outline factories,
 * it has no ChapterBean or DatumBean entry.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.outline_holder.PlayerSectionHolder;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_coursePlayeroutlineFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(SectionBean.class, PlayerSectionHolder.class);
    }
}
