/*
 * Constant integer tags numbered 1001 to 1010 with no repeats, so code comparing a received tag
 * against them can rely on each being distinct.
 */
package com.nj.baijiayun.module_common.media_player.evetbus;

public interface EventConfig {

    int TAG_LOGIN_SUCCESS = 1001; // 登录成功
    int TAG_UPLOAD_HEADER_SUCCESS = 1002; // 上传头像成功

    int TAG_ZFB_PAY_SUCCESS = 1003; // 支付宝支付成功
    int TAG_WX_PAY_SUCCESS = 1004; // 微信支付成功
    int TAG_PAY_CANCEL = 1005; // 支付取消
    int TAG_SHIELD_USER = 1006; // 屏蔽用户
    int TAG_GAME_QUIT = 1007; // 退出游戏引导
    int TAG_MUSIC_BAR_SCHEME = 1008; // 冥想页面MusicBar方案改变
    int TAG_VERIFY_PAY_RESULT = 1009; // 验证支付结果

    int TAG_ZERO_BUY_COMPLETE = 1010; // 零元购看完课 调支付验证接口
}
