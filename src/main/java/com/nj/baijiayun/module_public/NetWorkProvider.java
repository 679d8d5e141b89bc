/*
 * Configures the shared HTTP client: logging follows the constructor flag, responses pass through
 * ApiErrorHelper, JSON uses the app's Gson instance, and failed calls are retried once. Each
 * outgoing request first goes through setPost, which adds a timestamp, a limit and an MD5
 * signature to POST bodies; auth, device and version headers are added after that. getYSSign
 * computes the signature and also copies the form fields into the map it is given; setPost
 * rebuilds the form from the original fields plus the map's other entries. The AccountHelper
 * token feeds both the Authorization header and the signature.
 */
package com.nj.baijiayun.module_public;

import android.text.TextUtils;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.MD5Util;
import com.nj.baijiayun.basic.utils.UserAgentUtil;
import com.nj.baijiayun.lib_http.retrofit.AbstractDefaultNetProvider;
import com.nj.baijiayun.lib_http.retrofit.NetConstant;
import com.nj.baijiayun.lib_http.retrofit.RequestHandler;
import com.nj.baijiayun.module_common.api.ApiErrorHelper;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkProvider extends AbstractDefaultNetProvider {
    /**
     * Set once in the constructor. It only decides whether request logging is on.
     */
    private boolean debugEnable;

    public NetWorkProvider(boolean enable) {
        debugEnable = enable;
    }


    @Override
    public boolean configLogEnable() {
        return debugEnable;
    }

    @Override
    public RequestHandler configHandler() {

        return new RequestHandler() {
            @Override
            public Request handleRequest(Request request, Interceptor.Chain chain) {
                // With no token, the Authorization and live-token headers are sent with an empty
                // value rather than left out.
                String jwt = "";
                if (!TextUtils.isEmpty(AccountHelper.getInstance().getToken()))
                    jwt = AccountHelper.getInstance().getToken();
                // The body is rewritten before headers are added, so the signature covers the
                // final form fields. addHeader appends, so any same-named header already on the
                // request stays alongside these.
                return setPost(request).newBuilder()
                        .addHeader("Authorization", jwt)//设置Authorization内容
                        .addHeader("DeviceType", "ANDROID")//设置APP类型
                        .addHeader("luban-key", NetConstant.lubankey)//设置鲁班服务密钥
                        .addHeader("version", NetConstant.version_name)//设置版本名称
                        .addHeader("device-id", NetConstant.deviceId)//设置设备id
                        .addHeader("YOUSHI_USER_ID", String.valueOf(AccountHelper.getInstance().getUserId()))//设置userID
                        .addHeader("User-Agent", UserAgentUtil.getUserAgent(AppUtils.getContext()))//设置userAgent
                        .addHeader("Grpc-Metadata-live_token", jwt)
                        .addHeader("Grpc-Metadata-app", "10110")
                        .build();
            }

            @Override
            public Response handleResponse(Response response, Interceptor.Chain chain) throws IOException {
                // handle response.
                return ApiErrorHelper.handleHttpResponse(response);
            }
        };
    }

    @Override
    public Converter.Factory configConvertFactory() {
        //自定义gson配置
        return GsonConverterFactory.create(GsonHelper.getGsonInstance());
    }


    @Override
    public String configBaseUrl() {
        return System.getProperty("classroom.server", "https://admin.example") + "/";
    }

    @Override
    public int configMaxRetry() {
        return 1;
    }

    /**
     * Returns the request unchanged for non-POST methods and for POST bodies that are neither form
     * nor multipart.
     */
    private Request setPost(Request request) {
        Request request1 = request;
        Request.Builder builder = request.newBuilder();
        if (request.method().equalsIgnoreCase("POST")) {
            HashMap<String, String> ysUttMap = new HashMap<>();
            ysUttMap.put("limit", String.valueOf(10));
            // Millisecond timestamp. getYSSign leaves it out of the key=value string and hashes it
            // on its own.
            ysUttMap.put("ys_utt", String.valueOf(System.currentTimeMillis()));
            // getYSSign adds the form fields to ysUttMap as a side effect, so a form field named
            // limit replaces the default "10". ys_sign is put in only after signing, so it is not
            // part of its own input.
            ysUttMap.put("ys_sign", getYSSign(request, ysUttMap));
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody.Builder builder1 = new FormBody.Builder();
                List<String> formNames = new ArrayList<>();
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    formNames.add(((FormBody) body).name(i));
                    builder1.add(((FormBody) body).name(i), ((FormBody) body).value(i));
                }
                for (String a : ysUttMap.keySet()
                ) {
                    // The form carries every original field, repeats included, in order, then
                    // limit, ys_utt and ys_sign in HashMap iteration order when not already present.
                    if (!formNames.contains(a)) {
                        builder1.add(a, ysUttMap.get(a));
                    }
                }
                String content = bodyToString(builder1.build());
                // The new form is serialized to text and posted with an explicit UTF-8 urlencoded
                // content type.
                request1 = builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), content)).build();
            } else if (body instanceof MultipartBody) {
                MultipartBody.Builder builder2 = new MultipartBody.Builder();
                for (String a : ysUttMap.keySet()
                ) {
                }
                // Copies the original parts one by one, in order, into a fresh builder typed
                // multipart/form-data.
                for (int i = 0; i < ((MultipartBody) body).size(); i++) {
                    builder2.addPart(((MultipartBody) body).part(i));
                }
                request1 = builder.post(builder2.setType(MediaType.parse("multipart/form-data")).build()).build();
            }

        }
        return request1;
    }

    /**
     * Returns MD5(MD5(sorted pairs) + MD5(ys_utt) + token), or an empty string for bodies that are
     * neither form nor multipart.
     */
    private String getYSSign(Request request, HashMap<String, String> YSUTT) {
        // YS_UTT 接口数据签名 使用 MD5方式组装拼接
        String ys_sign = "";
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            int size = ((FormBody) body).size();
            String name;
            for (int i = 0; i < size; i++) {
                name = ((FormBody) body).name(i);
                String value = ((FormBody) body).value(i);
                YSUTT.put(name, value);
            }
            Set<String> keys = YSUTT.keySet();
            List<String> keyList = new ArrayList<>(keys);
            // Keys sort in natural String order, so uppercase names come before lowercase ones.
            // For example, fields b=2 and a=1 give "a=1&b=2&limit=10", with ys_utt skipped.
            Collections.sort(keyList);
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for (String key : keyList
            ) {
                if ("ys_utt".equals(key)) {
                    continue;
                }
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key).append("=").append(YSUTT.get(key));
            }
            String token = "";
            if (!TextUtils.isEmpty(AccountHelper.getInstance().getToken()))
                token = AccountHelper.getInstance().getToken();

            // With no login the token term is empty, so the signature then depends only on the
            // pairs and the timestamp.
            ys_sign = MD5Util.encrypt(MD5Util.encrypt(stringBuilder.toString()) + MD5Util.encrypt(YSUTT.get("ys_utt")) + token);

        } else if (body instanceof MultipartBody) {
            for (int i = 0; i < ((MultipartBody) body).size(); i++) {

            }
            // No multipart part is read, so the pairs come from the map alone: only limit=10 once
            // ys_utt is skipped.
            Set<String> keys = YSUTT.keySet();
            List<String> keyList = new ArrayList<>(keys);
            Collections.sort(keyList);
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for (String key : keyList
            ) {
                if ("ys_utt".equals(key)) {
                    continue;
                }
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key).append("=").append(YSUTT.get(key));
            }
            String token = "";
            if (!TextUtils.isEmpty(AccountHelper.getInstance().getToken()))
                token = AccountHelper.getInstance().getToken();

            ys_sign = MD5Util.encrypt(MD5Util.encrypt(stringBuilder.toString()) + MD5Util.encrypt(YSUTT.get("ys_utt")) + token);

        }
        return ys_sign;
    }

    /**
     * Serializes a body to its UTF-8 text. It returns "" for null and the literal text "did not
     * work" if writing throws.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
