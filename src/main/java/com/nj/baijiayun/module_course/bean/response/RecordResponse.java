/*
 * Gives BaseResponse a concrete RecordData payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.RecordData;

public class RecordResponse extends BaseResponse<RecordData> {
}
