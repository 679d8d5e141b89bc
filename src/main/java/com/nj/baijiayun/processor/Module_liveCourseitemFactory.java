/*
 * Puts one pair into the inherited modelHolderMap: CourseBean goes to CourseHolder, both from
 * module_live.
 */
package com.nj.baijiayun.processor;

import com.example.module_live.adapter.CourseHolder;
import com.example.module_live.bean.CourseBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_liveCourseitemFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(CourseBean.class, CourseHolder.class);
    }
}
