/*
 * The response hook of the app's network provider. It reads the code of a JSON answer without
 * consuming the body; when the server says the login has expired, the signed-in user is signed out
 * through the account helper. The response is always handed on unchanged.
 */
package com.nj.baijiayun.module_common.api;

import com.nj.baijiayun.module_common.base.AccountHelperHolder;
import com.nj.baijiayun.module_common.media_player.SYGlobal;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;

public class ApiErrorHelper {
    private static final long MAX_PEEK_BYTES = 1024 * 1024;

    public static Response handleHttpResponse(Response response) throws IOException {
        try {
            int code = new JSONObject(response.peekBody(MAX_PEEK_BYTES).string()).optInt("code");
            if (code == SYGlobal.CODE_LOGIN_EXPIRED) {
                AccountHelperHolder holder = AccountHelperHolder.getInstance();
                if (holder != null) {
                    holder.logoutForNet();
                }
            }
        } catch (JSONException e) {
            // not an envelope: the converter reports it to the observer
        }
        return response;
    }
}
