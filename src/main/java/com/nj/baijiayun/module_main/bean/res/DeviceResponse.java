/*
 * Binds BaseResponse's payload type to DeviceBean so such responses get a concrete class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.wx.DeviceBean;

public class DeviceResponse extends BaseResponse<DeviceBean> {
}
