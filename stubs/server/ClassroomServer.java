/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (JDK httpserver + Gson)
 * that serves the paths of the app's Retrofit interfaces from one data file, loaded into a State
 * that the calls change. Every answer is BaseResponse's envelope {code, msg, data}, code 1 on
 * success. The request signature (ys_sign) is ignored. Each service registers its paths through
 * on(...) from its own class (PublicEndpoints for PublicService, CourseEndpoints for CourseService);
 * they all share the one State.
 *
 * Start on its own: main(port, data file), e.g. `8765 stubs/server/data.json`.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassroomServer {
    public static final int SUCCESS_CODE = 1;

    /** What a path does with a call: it returns the envelope's data or throws an ApiError. */
    public interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        /** The path's {name} values when the route matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final State state;
    private final PlayerEndpoints player;
    private HttpServer http;

    public ClassroomServer(Path dataFile) throws IOException {
        state = new State(dataFile);
        PublicEndpoints publicEndpoints = new PublicEndpoints(state);
        publicEndpoints.register(this);
        new MainEndpoints(state, publicEndpoints).register(this);
        new CourseEndpoints(state, publicEndpoints).register(this);
        player = new PlayerEndpoints(state);
        player.register(this);
        new DownloadEndpoints(state).register(this);
        new LiveEndpoints(state).register(this);
        new AnalyticsEndpoints().register(this);
    }

    public State state() {
        return state;
    }

    /** Registers a path relative to the host root, with {name} segments for path values. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.startsWith("/") ? path.substring(1) : path, handler));
    }

    /** Listens on 127.0.0.1:port (0 for a free one) and returns the base address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/uploads/", exchange -> {
            Path file = state.uploadDir().resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            send(exchange, Files.isRegularFile(file) ? 200 : 404, Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0], "application/octet-stream");
        });
        http.createContext("/vod/", exchange -> {
            byte[] media = player.media(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            send(exchange, media == null ? 404 : 200, media == null ? new byte[0] : media, "video/mp4");
        });
        http.start();
        return state.setBaseUrl("http://127.0.0.1:" + http.getAddress().getPort());
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String method = exchange.getRequestMethod();
        JsonObject envelope = new JsonObject();
        try {
            for (Route route : routes) {
                Map<String, String> vars = route.match(method, path);
                if (vars == null) continue;
                Object data;
                Call call = new Call(exchange, vars, state);
                synchronized (state) {
                    data = route.handler.handle(call);
                }
                envelope.addProperty("code", SUCCESS_CODE);
                envelope.addProperty("msg", call.message);
                envelope.add("data", gson.toJsonTree(data));
                send(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
                return;
            }
            send(exchange, 404, new byte[0], "text/plain");
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
            send(exchange, 200, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ClassroomServer <port> <data file>");
            System.exit(2);
        }
        String base = new ClassroomServer(Paths.get(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("classroom server on " + base + " (run the app with -Dclassroom.server=" + base + ")");
    }
}
