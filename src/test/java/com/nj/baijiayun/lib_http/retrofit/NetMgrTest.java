/*
 * Runs a local HTTP server that answers every path with a one-entry JSON map from the request path
 * to its device-id header. Two Provider instances are registered with NetMgr, one as default and
 * one under the key "upload". Each handler stamps its name on the request header and on a
 * handled-by response header. The echoed body therefore shows which base URL the call used, and
 * both body and header show which provider's handler ran.
 */
package com.nj.baijiayun.lib_http.retrofit;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class NetMgrTest {
    private HttpServer server;

    /**
     * The relative path "echo" resolves against each Retrofit's base URL, so "/api/" yields
     * "/api/echo". Wrapping the body in retrofit2.Response keeps the headers readable.
     */
    interface EchoService {
        @GET("echo")
        Observable<retrofit2.Response<Map<String, String>>> echo();
    }

    /** A provider whose handler signs each request with its name and marks each response. */
    static class Provider extends AbstractDefaultNetProvider {
        private final String name;
        private final String baseUrl;

        Provider(String name, String baseUrl) {
            this.name = name;
            this.baseUrl = baseUrl;
        }

        @Override
        public String configBaseUrl() {
            return baseUrl;
        }

        @Override
        public boolean configLogEnable() {
            return true;
        }

        @Override
        public RequestHandler configHandler() {
            return new RequestHandler() {
                @Override
                public Request handleRequest(Request request, Interceptor.Chain chain) {
                    // The server reads this header back with getFirst, so the first device-id
                    // value is the one echoed.
                    return request.newBuilder().addHeader("device-id", name).build();
                }

                @Override
                public Response handleResponse(Response response, Interceptor.Chain chain) {
                    // header() replaces any existing handled-by value rather than adding a second
                    // one.
                    return response.newBuilder().header("handled-by", name).build();
                }
            };
        }

        @Override
        public Converter.Factory configConvertFactory() {
            return GsonConverterFactory.create();
        }

        @Override
        public int configMaxRetry() {
            return 1;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reads the real one back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The map holds a single entry, for example {"/api/echo":"default"} for a call through
            // the default provider.
            Map<String, String> echo = Collections.singletonMap(exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("device-id"));
            byte[] body = new Gson().toJson(echo).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length must equal the body's byte count or the response is cut short.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void eachProviderHandlesTheCallsOfItsRetrofit() {
        NetMgr.getInstance().registerProvider(new Provider("default", url("/api/")));
        NetMgr.getInstance().registerProvider("upload", new Provider("upload", url("/files/")));

        retrofit2.Response<Map<String, String>> response = NetMgr.getInstance().getDefaultRetrofit()
                .create(EchoService.class).echo().blockingFirst();
        assertEquals("default", response.body().get("/api/echo"));
        assertEquals("default", response.headers().get("handled-by"));

        response = NetMgr.getInstance().getDefaultRetrofit("upload").create(EchoService.class).echo().blockingFirst();
        assertEquals("upload", response.body().get("/files/echo"));
        assertEquals("upload", response.headers().get("handled-by"));

        // "/live/" belongs to no registered provider, yet the echoed device-id is "default". A
        // Retrofit built for an arbitrary URL still runs the default provider's handler.
        response = NetMgr.getInstance().getRetrofit(url("/live/")).create(EchoService.class).echo().blockingFirst();
        assertEquals("default", response.body().get("/live/echo"));
    }
}
