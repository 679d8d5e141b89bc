/*
 * Builds and keeps the app's Retrofit clients. The app registers its providers when it starts: a
 * default one and named ones such as "upload". Each provider gets one Retrofit with its base URL,
 * converter, the RxJava2 call adapter, its timeouts, its retry count, logging when it asks for it,
 * and its RequestHandler applied to every request and response. getRetrofit(baseUrl) builds the
 * default provider's client for another host.
 */
package com.nj.baijiayun.lib_http.retrofit;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetMgr {
    private static final String DEFAULT_KEY = "";
    private static final NetMgr INSTANCE = new NetMgr();
    private final Map<String, AbstractDefaultNetProvider> providers = new HashMap<>();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static NetMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void registerProvider(AbstractDefaultNetProvider provider) {
        registerProvider(DEFAULT_KEY, provider);
    }

    public synchronized void registerProvider(String key, AbstractDefaultNetProvider provider) {
        providers.put(key, provider);
        retrofits.remove(key);
    }

    public Retrofit getDefaultRetrofit() {
        return getDefaultRetrofit(DEFAULT_KEY);
    }

    public synchronized Retrofit getDefaultRetrofit(String key) {
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            AbstractDefaultNetProvider provider = providers.get(key);
            if (provider == null) {
                throw new IllegalStateException("no net provider registered for \"" + key + "\"");
            }
            retrofit = build(provider, provider.configBaseUrl());
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = build(defaultProvider(), baseUrl);
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private AbstractDefaultNetProvider defaultProvider() {
        AbstractDefaultNetProvider provider = providers.get(DEFAULT_KEY);
        if (provider == null) {
            throw new IllegalStateException("no default net provider registered");
        }
        return provider;
    }

    private Retrofit build(AbstractDefaultNetProvider provider, String baseUrl) {
        RequestHandler handler = provider.configHandler();
        int maxRetry = provider.configMaxRetry();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS)
                .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                .writeTimeout(provider.configWriteTimeoutMills(), TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = handler == null ? chain.request() : handler.handleRequest(chain.request(), chain);
                    Response response = proceed(chain, request, maxRetry);
                    return handler == null ? response : handler.handleResponse(response, chain);
                });
        if (provider.configLogEnable()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(provider.configConvertFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Sends the request, and sends it again up to maxRetry times while it fails with an IOException.
     */
    private static Response proceed(okhttp3.Interceptor.Chain chain, Request request, int maxRetry) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (attempt >= maxRetry) {
                    throw e;
                }
            }
        }
    }
}
