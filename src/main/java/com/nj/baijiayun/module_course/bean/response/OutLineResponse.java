/*
 * Gives BaseResponse a concrete OutlineWrapBean payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.OutlineWrapBean;

public class OutLineResponse extends BaseResponse<OutlineWrapBean> {
}
