/*
 * Gives BaseResponse a concrete CourseInfoBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.CourseInfoBean;

public class PublicCourseResponse extends BaseResponse<CourseInfoBean> {
}
