/*
 * Stand-in for JShare's AccessTokenInfo (the sign-in service is not served): what a platform
 * sign-in answers with, the user's openid on that platform and the access token.
 */
package cn.jiguang.share.android.model;

public class AccessTokenInfo {
    private final String openid;
    private final String token;

    public AccessTokenInfo(String openid, String token) {
        this.openid = openid;
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "AccessTokenInfo{openid=" + openid + "}";
    }
}
