/*
 * Holds one process-wide Retrofit client built over OkHttp, with Gson for JSON and RxJava2 call
 * adapters, and hands out service proxies from it. The static setters store callbacks in public
 * static fields. The config callback must be registered before the first getInstance or
 * createBuild call. The singleton is created lazily and runs init once, and that is the only time
 * it reads the base URL from HttpConfig. The state and header callbacks are only stored here.
 */
package com.soldato.network_module.http;

import com.soldato.network_module.http.config.HttpConfgLisener;
import com.soldato.network_module.http.config.HttpConfig;
import com.soldato.network_module.http.config.HttpHeaderLisener;
import com.soldato.network_module.http.config.HttpOnStateLisener;
import com.soldato.network_module.http.interceptor.HttpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit {

    /**
     * Filled only when a config callback was registered at construction; otherwise it stays null.
     */
    private HttpConfig httpConfig;

    public static void setHttpConfig(HttpConfgLisener lisener) {
        httpConfigLisener = lisener;
    }

    public static void setOnStateLisener(HttpOnStateLisener lisener) {
        httpStateLisener = lisener;
    }

    public static void setHttpHeader(HttpHeaderLisener lisener) {
        httpHeaderLisener = lisener;
    }

    public static HttpOnStateLisener httpStateLisener;

    public static HttpConfgLisener httpConfigLisener;

    public static HttpHeaderLisener httpHeaderLisener;

    /**
     * 30,000 ms, used alike for the read, connect and write timeouts.
     */
    private static final int HTTP_CONNECTION_TIMEOUT = 3000 * 10;

    private OkHttpClient okHttpClient;

    private Retrofit retrofit;

    private HttpInterceptor interceptor;

    private int timeOut = HTTP_CONNECTION_TIMEOUT;

    /**
     * The nested holder delays construction until its first use and relies on class initialisation
     * for thread safety.
     */
    private static class HttpRetrofitHolder {
        private static final HttpRetrofit instance = new HttpRetrofit();
    }

    public static HttpRetrofit getInstance() {
        return HttpRetrofitHolder.instance;
    }

    private HttpRetrofit() {
        init();
    }
    //创建对象
    public <T> T create(Class<T> def) {
        return retrofit.create(def);
    }

    /**
     * Returns proxies from the same instance as getInstance, so calling this also triggers the
     * one-time construction.
     */
    public static <T> T createBuild(Class<T> def) {
        return HttpRetrofitHolder.instance.retrofit.create(def);
    }

    public Retrofit Build() {
        return retrofit;
    }

    private void init() {
        interceptor = new HttpInterceptor();
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .build();

        // Runs the callback on a fresh HttpConfig so it can set the static base URL and mock
        // settings before the builder below reads them.
        if (httpConfigLisener != null) {
            //在配置retrofit前的参数配置
            httpConfig = new HttpConfig();
            httpConfigLisener.createHttpConfig(httpConfig);
        }
        //创建retrofit对象
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(HttpConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())//json解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//Rxjava2适配器
                .build();
    }
}
