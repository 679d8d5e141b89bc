/*
 * Gives BaseResponse a concrete AppConfigBean payload type and adds no members.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.AppConfigBean;

public class AppConfigResponse extends BaseResponse<AppConfigBean> {
}
