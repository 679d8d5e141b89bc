/*
 * Gives BaseResponse a concrete PublicBindWXBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicBindWXBean;

public class PublicBindWXResponse extends BaseResponse<PublicBindWXBean> {
}
