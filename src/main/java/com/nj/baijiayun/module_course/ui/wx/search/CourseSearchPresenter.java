/*
 * Supplies course search results. getListObservable turns a keyword and a page into a course-list
 * request, and resultCovertToList unpacks each response into the item list that the base
 * SearchPresenter pages through.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;
import com.nj.baijiayun.module_public.temple.BaseListPageWrapperBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CourseSearchPresenter extends CourseSearchContract.Presenter {

  @Inject
  PublicService mPublicService;

  @Inject
  CourseSearchPresenter() {
  }

  @Override
  public List resultCovertToList(CourseListRes result) {
    // Returns a raw List, so the type of its items is not checked here.
    return ((BaseListPageWrapperBean) result.getData()).getList();
  }

  @Override
  public Observable<CourseListRes> getListObservable(String keyword, int page) {
    // Only keyword and page change between calls; every other argument is fixed at zero or an
    // empty string.
    return mPublicService.getCourseList(0, 0, "", 0, keyword, 0, page);
  }
}
