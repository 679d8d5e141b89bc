/*
 * Gives BaseResponse a concrete PaySuccessBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PaySuccessBean;

public class PaySuccessResponse extends BaseResponse<PaySuccessBean> {
}
