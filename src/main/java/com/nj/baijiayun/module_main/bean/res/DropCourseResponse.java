/*
 * Binds BaseResponse's generic payload type to DropCourseData, giving that response a concrete
 * class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.DropCourseData;

public class DropCourseResponse extends BaseResponse<DropCourseData> {
}
