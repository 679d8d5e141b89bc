/*
 * Uses BaseListResponse rather than BaseResponse, with ShareTemplateBean as its element type.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseListResponse;
import com.nj.baijiayun.module_public.bean.ShareTemplateBean;

public class ShareTemplateResponse extends BaseListResponse<ShareTemplateBean> {
}
