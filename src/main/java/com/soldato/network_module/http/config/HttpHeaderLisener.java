/*
 * Contract for supplying a token, headers and parameters; HttpRetrofit only stores the
 * implementation.
 */
package com.soldato.network_module.http.config;

import java.util.Map;

/**
 * @Description: http header 方法
 */

public interface HttpHeaderLisener {

    public abstract String getMD5Token();

    public abstract void setHeader(Map<String, String> headers);

    public abstract void setParams(Map<String, String> map);
}
