/*
 * Binds BaseResponse to a CancellationReasonData payload and adds no members of its own.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.CancellationReasonData;

public class CancellationReasonResponse extends BaseResponse<CancellationReasonData>{
}
