/*
 * Gives BaseResponse a concrete PopData payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.PopData;

public class PopResponse extends BaseResponse<PopData> {
}
