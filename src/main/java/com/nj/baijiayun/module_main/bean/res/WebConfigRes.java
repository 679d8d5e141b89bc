/*
 * Binds BaseResponse's payload type to WebConfig so such responses get a concrete class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.WebConfig;

public class WebConfigRes extends BaseResponse<WebConfig> {
}
