/*
 * Concrete subclass that fixes BaseResponse's type argument to SendMsgData.
 */
package com.example.module_live.bean.response;

import com.example.module_live.bean.im.SendMsgData;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class SendMsgResponse extends BaseResponse<SendMsgData> {
}
