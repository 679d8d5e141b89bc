/*
 * Uses BaseListResponse rather than BaseResponse, with PublicMessageReadBean as its element type.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseListResponse;
import com.nj.baijiayun.module_public.bean.PublicMessageReadBean;

public class MessageResponse extends BaseListResponse<PublicMessageReadBean> {
}
