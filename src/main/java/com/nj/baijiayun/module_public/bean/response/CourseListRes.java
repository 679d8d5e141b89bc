/*
 * The course catalogue answer (api/app/courseBasis): one page of PublicCourseBean.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.temple.BaseListPageResponse;

public class CourseListRes extends BaseListPageResponse<PublicCourseBean> {
}
