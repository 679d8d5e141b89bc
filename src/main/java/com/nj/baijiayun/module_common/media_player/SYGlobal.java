/*
 * Shared constants: credential and key strings for outside services, a seed string, and the fixed
 * user-id strings and integer result codes for the guest, logged-in, expired-login, blocked-user
 * and unpaid-order states.
 */
package com.nj.baijiayun.module_common.media_player;

public class SYGlobal {
    //请输入AppKey
    public static final String APPKEY_VALUE = "YOUR_APP_KEY";

    //请输入AccessKeyId
    public static final String ACCESSKEY_ID = "YOUR_ACCESS_KEY_ID";
    //请输入AccessKeySecret
    public static final String ACCESSKEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    public final static String seed = "YOUR_SEED";
    /**
     * API_KEY, WX_APP_ID and WX_APP_SECRET are not final, so they can be reassigned at run time.
     */
    public static String API_KEY = "YOUR_API_KEY";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String IS_GUEST_LOGIN_UID = "-1";//游客模式
    public static final int CODE_LOGIN_EXPIRED = 6511001;//登录过期
    public static final int CODE_SHIELD_USER = 6511004; //用户被屏蔽
    public static final int CODE_ORDER_NO_PAY = 7030009; //待支付订单
    public static final String ISLOGINUID = "0";//非游客登陆状态
    public static final int IntLOGINUID=1;//是否登录
}
