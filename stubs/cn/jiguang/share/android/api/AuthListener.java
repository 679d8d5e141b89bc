/*
 * Stand-in for JShare's sign-in callback: the platform's token info, or an error code and message.
 */
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.AccessTokenInfo;

public interface AuthListener {
    void onComplete(String platform, AccessTokenInfo info);

    void onError(String platform, int errorCode, String message);
}
