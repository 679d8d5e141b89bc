/*
 * Gives BaseResponse a concrete CommentBean payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.CommentBean;

public class CommentResponse extends BaseResponse<CommentBean> {
}
