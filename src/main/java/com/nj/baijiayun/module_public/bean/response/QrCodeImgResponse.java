/*
 * Gives BaseResponse a concrete Base64ImgBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.Base64ImgBean;

public class QrCodeImgResponse extends BaseResponse<Base64ImgBean> {
}
