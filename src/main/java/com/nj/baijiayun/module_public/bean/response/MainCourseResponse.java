/*
 * Gives BaseResponse a concrete MainCourseData payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.MainCourseData;

public class MainCourseResponse extends BaseResponse<MainCourseData> {
}
