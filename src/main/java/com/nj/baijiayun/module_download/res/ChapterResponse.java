/*
 * Binds the shared BaseResponse type to a ChapterInfoBean payload so callers get it typed.
 */
package com.nj.baijiayun.module_download.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_download.bean.ChapterInfoBean;

public class ChapterResponse extends BaseResponse<ChapterInfoBean> {
}
