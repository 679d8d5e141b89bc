/*
 * Gives BaseResponse a concrete PublicUploadBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicUploadBean;

public class PublicUploadRes extends BaseResponse<PublicUploadBean> {
}
