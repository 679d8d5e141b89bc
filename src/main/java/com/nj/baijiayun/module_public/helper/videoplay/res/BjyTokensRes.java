/*
 * Typed response whose data payload is a BjyTokenWrapperBean holding video playback tokens.
 */
package com.nj.baijiayun.module_public.helper.videoplay.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.BjyTokenWrapperBean;

public class BjyTokensRes extends BaseResponse<BjyTokenWrapperBean> {
}
