/*
 * Concrete subclass that fixes BaseResponse's type argument to RoomData.
 */
package com.example.module_live.bean.response;

import com.example.module_live.bean.RoomData;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class LiveInfoResponse extends BaseResponse<RoomData> {
}
