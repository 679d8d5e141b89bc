/*
 * Binds the shared BaseResponse type to a CourseInfoBean payload so callers get it typed.
 */
package com.nj.baijiayun.module_download.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_download.bean.CourseInfoBean;

public class DownloadCourseResponse extends BaseResponse<CourseInfoBean> {
}
