/*
 * Gives BaseResponse a concrete MsgListData payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.MsgListData;

public class MsgListResponse extends BaseResponse<MsgListData> {
}
