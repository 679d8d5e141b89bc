/*
 * Describes one HTTP client for NetMgr: its base URL, converter, request handler, log switch,
 * retry count and timeouts. Subclasses give the first five; the timeouts default to 15 s.
 */
package com.nj.baijiayun.lib_http.retrofit;

import retrofit2.Converter;

public abstract class AbstractDefaultNetProvider {

    public abstract String configBaseUrl();

    public abstract boolean configLogEnable();

    public abstract RequestHandler configHandler();

    public abstract Converter.Factory configConvertFactory();

    public abstract int configMaxRetry();

    public long configReadTimeoutMills() {
        return 15 * 1000;
    }

    public long configConnectTimeoutMills() {
        return 15 * 1000;
    }

    public long configWriteTimeoutMills() {
        return 15 * 1000;
    }
}
