/*
 * Binds BaseResponse's payload to a list of NewBannerBean, so one response carries several
 * banners.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.NewBannerBean;

import java.util.List;

public class HomeBannerResponse extends BaseResponse<List<NewBannerBean>>{
}
