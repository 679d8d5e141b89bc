/*
 * Gives BaseResponse a concrete CourseDetailBean payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.CourseDetailBean;

public class CourseDetailResponse extends BaseResponse<CourseDetailBean> {
}
