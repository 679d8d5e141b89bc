/*
 * Puts one pair into the inherited modelHolderMap: WorkBean goes to WorkHolder, both from the
 * course module.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.holder.WorkHolder;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseWorkitemFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(WorkBean.class, WorkHolder.class);
    }
}
