/*
 * A provider's hook on every call of its Retrofit: it may rewrite each request before it is sent
 * and each response before Retrofit reads it.
 */
package com.nj.baijiayun.lib_http.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestHandler {
    Request handleRequest(Request request, Interceptor.Chain chain);

    Response handleResponse(Response response, Interceptor.Chain chain) throws IOException;
}
