/*
 * Concrete subclass that fixes BaseResponse's type argument to TopNewsData.
 */
package com.example.module_live.bean.response;

import com.example.module_live.bean.TopNewsData;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class TopNewsResponse extends BaseResponse<TopNewsData> {
}
