/*
 * Values the app sends as request headers (version, device id, service key). They start empty,
 * because OkHttp refuses a null header value, and the app sets them as it starts.
 */
package com.nj.baijiayun.lib_http.retrofit;

public class NetConstant {
    public static String version_name = "";
    public static String deviceId = "";
    public static String lubankey = "";
}
