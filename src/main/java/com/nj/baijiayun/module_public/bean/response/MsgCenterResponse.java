/*
 * Gives BaseResponse a concrete MsgCenterData payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.MsgCenterData;

public class MsgCenterResponse extends BaseResponse<MsgCenterData> {
}
