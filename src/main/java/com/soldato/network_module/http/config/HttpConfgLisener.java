/*
 * Callback that fills an HttpConfig before the Retrofit client is built.
 */
package com.soldato.network_module.http.config;

/**
 * @Description: http的创建配置接口
 */

public interface HttpConfgLisener {

    void createHttpConfig(HttpConfig config);
}
