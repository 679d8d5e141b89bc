/*
 * Rewrites every outgoing GET and POST so that it carries the common parameters and headers
 * supplied by HttpRetrofit.httpHeaderLisener, plus an x-sign header from HTTPStringHelper; other
 * methods pass through unchanged, and a POST whose body is neither a form nor multipart, such as
 * JSON, keeps that body and gets only the headers. setGet or setPost first stages the new URL, body and x-sign on a
 * builder taken from the original request. setHead then adds the listener headers and builds the
 * final request from that same builder, so the two calls must run in that order. When HttpConfig
 * enables mocking and MockManager lists the path, the URL is swapped before the chain proceeds.
 */
package com.soldato.network_module.http.interceptor;

import com.soldato.network_module.http.HttpRetrofit;
import com.soldato.network_module.http.config.HttpConfig;
import com.soldato.network_module.http.mock.MockManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpInterceptor implements Interceptor {

    public static Random random = new Random();
    public static Map<String, Long> RequestCache = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        // This one builder is shared by every step, so the final request comes from setHead's
        // build, which sees everything staged earlier.
        Request.Builder builder = originalRequest.newBuilder();

        Request newRequest;
        if (originalRequest.method().equalsIgnoreCase("GET")) {

            // setGet returns the untouched request; its URL and x-sign changes live only in the
            // builder, which is why the setHead build is what applies them.
            newRequest = setGet(originalRequest, builder);
            newRequest = setHead(newRequest, builder);

        } else if (originalRequest.method().equalsIgnoreCase("POST")) {

            newRequest = setPost(originalRequest, builder);
            newRequest = setHead(newRequest, builder);

        } else {

            newRequest = originalRequest;
        }

        if (HttpConfig.getMockOpen()) {

            // Only the path is matched and forwarded, and the mock URL is mockHost plus this path,
            // so the original host and query are not carried over.
            String urlPath = newRequest.url().url().getPath();
            if (MockManager.getInstance().isContainersPath(urlPath)) {

                String httpUrl = MockManager.getInstance().replaceHost(urlPath);
                newRequest = newRequest.newBuilder().url(httpUrl).build();

            }
        }

        return chain.proceed(newRequest);
    }

    private Request setPost(Request request, Request.Builder builder) {


        String url = request.url().toString();


        // params starts with the listener's common values; for a FormBody the original fields are
        // put into the same map afterwards, so a field with the same name overwrites the common
        // one.
        RequestBody body = request.body();
        Map<String, String> params = new HashMap<>();
        if (HttpRetrofit.httpHeaderLisener != null) {
            HttpRetrofit.httpHeaderLisener.setParams(params);
        }

        if (body instanceof FormBody) {
            FormBody formBody = ((FormBody) body);
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                params.put(formBody.name(i), formBody.value(i));
            }
            if (HttpRetrofit.httpHeaderLisener != null) {
                String xSign = HTTPStringHelper.generateMD5(url, params, HttpRetrofit.httpHeaderLisener.getMD5Token());
                builder.addHeader("x-sign", xSign);
            }
        } else if (body instanceof MultipartBody && HttpRetrofit.httpHeaderLisener != null) {
            String xSign = HTTPStringHelper.generateMD5(url, params, HttpRetrofit.httpHeaderLisener.getMD5Token());
            builder.addHeader("x-sign", xSign);
        }


        // Common params become form-data parts first, followed by every original part in its
        // original order.
        if (body instanceof MultipartBody) {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            //往表单里添加公共参数
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                formBuilder.addFormDataPart(key, params.get(key));
            }

            //添加原先请求里的参数
            MultipartBody originalBody = (MultipartBody) body;
            for (int i = 0; i < originalBody.size(); i++) {
                formBuilder.addPart(originalBody.part(i));
            }
            RequestBody newBodyWithParams = formBuilder.setType(MediaType.parse("multipart/form-data;")).build();
            Request newRequest = builder.post(newBodyWithParams).build();
            return newRequest;
        } else {

            //向请求里添加参数
            FormBody.Builder builder1 = new FormBody.Builder();
            List<String> formNames = new ArrayList<>();
            if (body instanceof FormBody) {
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    formNames.add(((FormBody) body).name(i));
                    builder1.add(((FormBody) body).name(i), ((FormBody) body).value(i));
                }
            }
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                if (!formNames.contains(key)) {
                    builder1.add(key, params.get(key));
                }
            }
            FormBody paramsBody = builder1.build();

            //用参数重新构造表单请求体
            String originalbodyStr = bodyToString(request.body());
            String nowBodyStr = bodyToString(paramsBody);
            // A non-empty body that is not a form, such as JSON, is sent as it is.
            if (!(body instanceof FormBody) && originalbodyStr.length() > 0) {
                return builder.build();
            }

            // For a FormBody, this URL-encoded UTF-8 form carries every original field, repeats
            // included, then the common values whose names the form does not use.
            return builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), nowBodyStr)).build();


        }
    }

    private Request setGet(Request request, Request.Builder builder) {

        Map<String, String> params = new HashMap<>();
        if (HttpRetrofit.httpHeaderLisener != null) {
            HttpRetrofit.httpHeaderLisener.setParams(params);

        }

        // Inject params into Query
        HttpUrl httpUrl = request.url().newBuilder().build();
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();

        Set<String> keys = params.keySet();

        for (String key : keys) {
            // Values are added as already encoded, so the listener must supply them
            // percent-encoded where needed.
            httpBuilder.addEncodedQueryParameter(key, params.get(key));

        }


        httpUrl = httpBuilder.build();
        builder.url(httpUrl);

        Set<String> queryParameterNames = httpUrl.queryParameterNames();

        // The map is read back from the final URL, so it holds both the original and the injected
        // query parameters; for a repeated name, queryParameter keeps only the first value.
        Map<String, String> params2 = new HashMap<>();
        for (String name : queryParameterNames) {

            String queryParameter = httpUrl.queryParameter(name);
            params2.put(name, queryParameter);

        }
        // The URL that is signed is the original one, with its original query, not the URL
        // carrying the injected parameters.
        if (HttpRetrofit.httpHeaderLisener != null) {
            String xSign = HTTPStringHelper.generateMD5(request.url().toString(), params2, HttpRetrofit.httpHeaderLisener.getMD5Token());
            builder.addHeader("x-sign", xSign);
        }

        return request;

    }


    private Request setHead(Request request, Request.Builder builder) {

        Map<String, String> heads = new HashMap<>();
        if (HttpRetrofit.httpHeaderLisener != null) {

            HttpRetrofit.httpHeaderLisener.setHeader(heads);
        }
        if (heads.size() > 0) {

            Set<String> keys = heads.keySet();
            for (String key : keys) {
                // header replaces any same-named header already staged, unlike the addHeader used
                // for x-sign.
                builder.header(key, heads.get(key));
            }

        }
        // For a POST, the request passed in comes from setPost, so its rebuilt body is kept.
        return builder.method(request.method(), request.body()).build();

    }

    /**
     * 往Url里添加参数
     */
    private Request injectParamsIntoUrl(HttpUrl.Builder httpUrlBuilder, Request.Builder requestBuilder, Map<String, String> paramsMap) {
        // Returns null when paramsMap is empty; otherwise addQueryParameter encodes each key and
        // value, and the request is built with the new URL.
        if (paramsMap.size() > 0) {
            Iterator iterator = paramsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                //添加原请求体
                httpUrlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            //把新的参数添加到请求里
            requestBuilder.url(httpUrlBuilder.build());

            return requestBuilder.build();
        }
        return null;
    }

    private String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            // A null body yields an empty string, and a write failure yields the literal text "did
            // not work".
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return "did not work";
    }

}
