/*
 * Puts one pair into the inherited modelHolderMap: RecordBean goes to RecordHolder, both from the
 * course module.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.holder.RecordHolder;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseRecorditemFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(RecordBean.class, RecordHolder.class);
    }
}
