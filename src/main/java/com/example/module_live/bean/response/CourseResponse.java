/*
 * Concrete subclass that fixes BaseResponse's type argument to CourseData.
 */
package com.example.module_live.bean.response;

import com.example.module_live.bean.CourseData;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class CourseResponse extends BaseResponse<CourseData> {
}
