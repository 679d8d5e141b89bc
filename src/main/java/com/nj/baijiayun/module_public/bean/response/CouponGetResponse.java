/*
 * Gives BaseResponse a concrete PublicCouponGetBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicCouponGetBean;

public class CouponGetResponse extends BaseResponse<PublicCouponGetBean> {
}
