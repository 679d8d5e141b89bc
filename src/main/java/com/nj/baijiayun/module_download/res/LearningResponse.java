/*
 * Binds the shared BaseResponse type to a LearningProgressBean payload so callers get it typed.
 */
package com.nj.baijiayun.module_download.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_download.bean.LearningProgressBean;

public class LearningResponse extends BaseResponse<LearningProgressBean> {
}
