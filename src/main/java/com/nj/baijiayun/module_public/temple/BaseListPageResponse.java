/*
 * Response type whose payload is a BaseListPageWrapperBean parameterised by T.
 */
package com.nj.baijiayun.module_public.temple;

import com.nj.baijiayun.module_common.base.BaseResponse;

public class BaseListPageResponse<T> extends BaseResponse<BaseListPageWrapperBean<T>> {
}
