/*
 * Binds BaseResponse's generic payload type to AppConfigBean, giving that response a concrete
 * class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.AppConfigBean;

public class AppConfigResponse extends BaseResponse<AppConfigBean> {
}
