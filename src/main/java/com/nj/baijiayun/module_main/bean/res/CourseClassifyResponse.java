/*
 * Binds BaseResponse's generic payload type to CourseClassifyWrapperBean, giving responses
 * carrying that wrapper a concrete class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.CourseClassifyWrapperBean;

public class CourseClassifyResponse extends BaseResponse<CourseClassifyWrapperBean> {
}
