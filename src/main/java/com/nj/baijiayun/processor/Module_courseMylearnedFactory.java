/*
 * Puts a single pair into the inherited modelHolderMap: MyCourseBean goes to MyLearnedCourseHolder
 * from the my_course package.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.my_course.MyLearnedCourseHolder;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseMylearnedFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(MyCourseBean.class, MyLearnedCourseHolder.class);
    }
}
