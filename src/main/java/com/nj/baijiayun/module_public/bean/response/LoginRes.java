/*
 * Binds BaseResponse to a LoginBean payload and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.LoginBean;

public class LoginRes extends BaseResponse<LoginBean> {
}
