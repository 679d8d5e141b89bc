/*
 * Binds BaseResponse to a List of AreaCodeBean, so the payload is a list.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;

import java.util.List;

public class AreaCodeRes extends BaseResponse<List<AreaCodeBean>> {
}
