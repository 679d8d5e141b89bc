/*
 * Binds BaseResponse's payload to a list of HomeDataWrapperBean, so one response carries several
 * home sections.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.wx.HomeDataWrapperBean;

import java.util.List;

public class HomePageResponse extends BaseResponse<List<HomeDataWrapperBean>> {
}
