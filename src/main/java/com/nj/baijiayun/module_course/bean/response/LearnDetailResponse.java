/*
 * Gives BaseResponse a concrete LearnDetailBean payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.LearnDetailBean;

public class LearnDetailResponse extends BaseResponse<LearnDetailBean> {
}
