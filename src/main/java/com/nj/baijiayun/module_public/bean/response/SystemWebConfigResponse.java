/*
 * Payload is typed as Object, so callers must cast or inspect it.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;

public class SystemWebConfigResponse extends BaseResponse<Object> {
}
