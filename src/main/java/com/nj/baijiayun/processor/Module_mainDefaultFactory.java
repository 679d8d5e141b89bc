/*
 * Fills the inherited modelHolderMap with five pairs for the default main adapter, so one list can
 * mix five item classes. Each pair uses a distinct class as its key.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_main.adapter.wx.ChannelHolder;
import com.nj.baijiayun.module_main.adapter.wx.HomeCourseHolder;
import com.nj.baijiayun.module_main.adapter.wx.MyCourseHeaderHolder;
import com.nj.baijiayun.module_main.adapter.wx.NewBannerWxHolder;
import com.nj.baijiayun.module_main.adapter.wx.TeacherHolder;
import com.nj.baijiayun.module_main.bean.WxBannerItemBean;
import com.nj.baijiayun.module_main.bean.wx.ChannelInfoBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_mainDefaultFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(ChannelInfoBean.class, ChannelHolder.class);
    modelHolderMap.put(PublicCourseBean.class, HomeCourseHolder.class);
    // The key is plain String, so every String item pairs with MyCourseHeaderHolder whatever its
    // text, because the pairing is keyed by class and not by value.
    modelHolderMap.put(String.class, MyCourseHeaderHolder.class);
    modelHolderMap.put(WxBannerItemBean.class, NewBannerWxHolder.class);
    modelHolderMap.put(PublicTeacherBean.class, TeacherHolder.class);
  }
}
