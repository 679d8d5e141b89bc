/*
 * Binds BaseResponse's generic payload type to UserCenterBean, giving that response a concrete
 * class.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.wx.UserCenterBean;

public class UserCenterResponse extends BaseResponse<UserCenterBean> {
}
