/*
 * Binds the shared BaseResponse type to a CourseDetailBean payload so callers get it typed.
 */
package com.nj.baijiayun.module_download.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_download.bean.CourseDetailBean;

public class CourseDetailResponse extends BaseResponse<CourseDetailBean> {
}
