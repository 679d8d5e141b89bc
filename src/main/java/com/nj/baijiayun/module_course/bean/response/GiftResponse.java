/*
 * Gives BaseResponse a concrete GiftData payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.GiftData;

public class GiftResponse extends BaseResponse<GiftData> {
}
