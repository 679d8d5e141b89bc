/*
 * Gives BaseResponse a concrete UserInfoBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

public class UserInfoRes extends BaseResponse<UserInfoBean> {
}
