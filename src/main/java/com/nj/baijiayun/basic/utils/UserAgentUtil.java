/*
 * The User-Agent sent with every API request: the system's default web user agent, with the
 * characters that OkHttp refuses in a header value dropped.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.webkit.WebSettings;

public class UserAgentUtil {

    public static String getUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : userAgent.toCharArray()) {
            if (c == '\t' || (c > '\u001f' && c < '\u007f')) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
