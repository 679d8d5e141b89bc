/*
 * Together with the PublicApiModule bindings, maps any request for CourseSearchContract.Presenter
 * to CourseSearchPresenter, with one instance per activity scope.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_public.api.PublicApiModule;

import dagger.Binds;

@dagger.Module(includes = PublicApiModule.class)
public abstract class CourseSearchModule {

  @ActivityScoped
  @Binds
  abstract CourseSearchContract.Presenter presenter(CourseSearchPresenter presenter);
}
