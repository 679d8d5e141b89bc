/*
 * Payload is the nested AppUpdateBean.AppUpdateData type, not AppUpdateBean itself.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.update.AppUpdateBean;

public class VersionInfoResponse extends BaseResponse<AppUpdateBean.AppUpdateData> {
}
