/*
 * Gives BaseResponse a concrete WorkData payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.WorkData;

public class WorkResponse extends BaseResponse<WorkData> {
}
