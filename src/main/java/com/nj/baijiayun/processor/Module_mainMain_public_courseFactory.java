/*
 * Pairs CourseInfo with MainPublicCourseHolder. Module_publicMain_courseFactory pairs the same
 * class with MainCourseHolder, so the adapter in use chooses the holder.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.adapter.wx.MainPublicCourseHolder;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_mainMain_public_courseFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(CourseInfo.class, MainPublicCourseHolder.class);
  }
}
