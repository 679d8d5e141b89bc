package com.nj.baijiayun.module_public.helper.videoplay.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.OneToOneTokenWrapper;

/**
 * 1v1的视频播放token
 */
public class OneToOneTokenRes extends BaseResponse<OneToOneTokenWrapper> {
}
