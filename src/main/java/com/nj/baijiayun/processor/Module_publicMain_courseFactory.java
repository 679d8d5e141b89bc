/*
 * Pairs two item classes with holders for the main_course adapter, so one list can interleave
 * CourseTitleBean rows, shown by CourseTitleHolder, with CourseInfo rows, shown by
 * MainCourseHolder.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.adapter.CourseTitleHolder;
import com.nj.baijiayun.module_public.adapter.MainCourseHolder;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.bean.CourseTitleBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicMain_courseFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(CourseTitleBean.class, CourseTitleHolder.class);
    modelHolderMap.put(CourseInfo.class, MainCourseHolder.class);
  }
}
