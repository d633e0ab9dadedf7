// Stand-in base for the app's HTTP services (club statistics server, error reports, results
// relay): a JDK HttpServer on 127.0.0.1 (port 0 = any free port) that takes JSON requests, keeps
// every request for a test to read and answers JSON. The app is pointed at getUrl() through
// AppSettings, never at a fixed address.
package net.telvino.operator.stubs.servers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JsonHttpStub {

    /**
     * One request as received, and the status it was answered with.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final String authorization;
        public final String apiKey;
        public final String body;
        /**
         * The body parsed as JSON, or null when it is not JSON.
         */
        public final JsonElement json;
        public volatile int status;

        Request(String method, String path, String authorization, String apiKey, String body, JsonElement json) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.apiKey = apiKey;
            this.body = body;
            this.json = json;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status;
        }
    }

    protected static final Gson GSON = new Gson();

    private final int requestedPort;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    protected JsonHttpStub(int port) {
        this.requestedPort = port;
    }

    public synchronized JsonHttpStub start() throws IOException {
        if (server != null) {
            return this;
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        s.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            executor.shutdownNow();
            executor = null;
        }
    }

    public synchronized int getPort() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /**
     * Base URL for the app's settings, e.g. http://127.0.0.1:40123/
     */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * Every request so far, oldest first.
     */
    public List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /**
     * Answers one request: returns the status and fills reply (null = empty body).
     */
    protected abstract int handle(Request request, JsonElement[] reply);

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String body = readAll(exchange.getRequestBody());
            JsonElement json = null;
            if (!body.isEmpty()) {
                try {
                    json = JsonParser.parseString(body);
                } catch (JsonSyntaxException e) {
                    json = null;
                }
            }
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("X-Api-Key"), body, json);
            JsonElement[] reply = new JsonElement[1];
            int status;
            try {
                status = handle(request, reply);
            } catch (RuntimeException e) {
                status = 400;
                reply[0] = error("bad request: " + e.getMessage());
            }
            request.status = status;
            requests.add(request);
            byte[] out = reply[0] != null ? GSON.toJson(reply[0]).getBytes(StandardCharsets.UTF_8) : new byte[0];
            if (out.length > 0) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(status, out.length > 0 ? out.length : -1);
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            exchange.close();
        }
    }

    protected static JsonElement error(String message) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /**
     * True for a POST to path (with or without a trailing slash).
     */
    protected static boolean isPost(Request request, String path) {
        String p = request.path.endsWith("/") ? request.path.substring(0, request.path.length() - 1) : request.path;
        return "POST".equals(request.method) && p.equals(path);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
