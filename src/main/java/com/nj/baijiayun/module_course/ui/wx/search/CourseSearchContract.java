/*
 * Declares the search screen's presenter as an abstract SearchPresenter that works on
 * CourseListRes responses and adds no members of its own.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.nj.baijiayun.module_common.temple.SearchPresenter;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;

public interface CourseSearchContract {

  abstract class Presenter extends SearchPresenter<CourseListRes> {

  }
}
