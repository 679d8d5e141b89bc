/*
 * Gives BaseResponse a concrete CourseChapterInfoBean payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.CourseChapterInfoBean;

public class CourseChapterResponse extends BaseResponse<CourseChapterInfoBean> {
}
