/*
 * Gives BaseResponse a concrete MsgStatusData payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.MsgStatusData;

public class MsgStatusResponse extends BaseResponse<MsgStatusData> {
}
