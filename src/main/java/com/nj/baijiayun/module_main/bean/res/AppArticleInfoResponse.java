/*
 * Binds BaseResponse's generic payload type to AppArticleInfo, giving that response a concrete
 * class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.AppArticleInfo;

public class AppArticleInfoResponse extends BaseResponse<AppArticleInfo> {
}
