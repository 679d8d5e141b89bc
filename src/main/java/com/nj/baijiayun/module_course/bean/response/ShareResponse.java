/*
 * Gives BaseResponse a concrete ShareInfo payload type and adds no members.
 */
package com.nj.baijiayun.module_course.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

public class ShareResponse extends BaseResponse<ShareInfo> {
}
