/*
 * Callback interface that receives a login result: token info, a success flag and error text.
 */
package com.nj.baijiayun.module_public.helper.share_login;

import cn.jiguang.share.android.model.AccessTokenInfo;

public interface JShareLoginCall {
    void getJShareLogin(AccessTokenInfo tokenInfo,boolean isSuccess,String error);
}
