package com.nj.baijiayun.module_common.base;

import java.util.List;

/**
 * 用于直接返回数据列表的请求
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {
}
