/*
 * Binds BaseResponse's generic payload type to H5OfflineDataBean, giving that response a concrete
 * class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.example.module_html.h5localcache.model.H5OfflineDataBean;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class LocalHtmlResponse extends BaseResponse<H5OfflineDataBean> {
}
