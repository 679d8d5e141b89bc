/*
 * One request to the server stand-in: its query, form and path values under one lookup, the files
 * of a multipart body, and the caller's account, found from the token in the Authorization header.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {
    public static final int CODE_LOGIN_EXPIRED = 6511001;

    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final String token;
    private final State state;
    private final byte[] body;
    /** The envelope's msg of a successful answer. */
    String message = "success";

    Call(HttpExchange exchange, Map<String, String> pathValues, State state) throws IOException {
        this.state = state;
        token = exchange.getRequestHeaders().getFirst("Authorization");
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        body = readAll(exchange.getRequestBody());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
        params.putAll(pathValues);
    }

    /** Sets the envelope's msg of this call's successful answer. */
    public void message(String message) {
        this.message = message;
    }

    /** The value sent under name, or null. */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public int intParam(String name, int missing) {
        String value = param(name);
        return value == null ? missing : Integer.parseInt(value);
    }

    /** The request body as text, e.g. a JSON body. */
    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The files of a multipart body by file name, in the order sent. */
    public Map<String, byte[]> files() {
        return files;
    }

    /** The caller's user record; without a valid token the call fails as an expired login. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new ApiError(CODE_LOGIN_EXPIRED, "登录已失效，请重新登录");
        return user;
    }

    public JsonObject userOrNull() {
        return token == null ? null : state.userByToken(token);
    }

    private void parseForm(String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Keeps each part: a file part by its file name, a plain part as a value. */
    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(delimiter)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (headerValue(headers, "name") != null) {
                params.put(headerValue(headers, "name"), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
