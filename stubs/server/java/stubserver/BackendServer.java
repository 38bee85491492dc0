/*
 * Stand-in for the shop app's backend (the real server can't be had): a small HTTP server on the
 * JDK's HttpServer and Gson. It keeps its data in memory, seeded from the files in DATA_FILES, and
 * answers in the envelope the app reads: {"code": int, "message": String, "result": ...}.
 * Endpoints that need a logged-in shop check the "token" header and answer HTTP 401 without it.
 * Each area registers its endpoints in its own *Routes class.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Answers one request; the returned value becomes "result". */
    public interface Handler {
        Object handle(Request request);
    }

    /** A refusal the app shows: {"code": code, "message": message, "result": null}. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final String body;
        /** The logged-in account, or null. */
        public final JsonObject account;

        Request(String path, String rawQuery, String body, JsonObject account) {
            this.path = path;
            this.body = body;
            this.account = account;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        public String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    /** The seed data, one file an area; their top-level keys are merged. */
    private static final String[] DATA_FILES = {"backend-data.json", "goods.json", "auth.json", "orders.json", "my.json",
            "aftersales.json", "cart.json"};
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, HttpHandler> rawRoutes = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    /** token -> phone of the account. */
    final Map<String, String> tokens = new HashMap<>();
    public JsonObject data;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        reset();
        LoginRoutes.register(this);
        CartRoutes.register(this);
        GoodsRoutes.register(this);
        AuthRoutes.register(this);
        OrderRoutes.register(this);
        MyRoutes.register(this);
        http.start();
    }

    /** Starts the server on the port (0 picks a free one); it is kept as the running one. */
    public static synchronized BackendServer start(int port) throws IOException {
        running = new BackendServer(port);
        return running;
    }

    public static BackendServer running() {
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops all changes: the data is as the seed files give it again (sessions stay). */
    public synchronized void reset() {
        data = new JsonObject();
        for (String file : DATA_FILES) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/" + file)) {
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : part.keySet()) {
                    data.add(key, part.get(key));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        OrderRoutes.loaded(this);
    }

    public void route(String method, String path, boolean needsLogin, Handler handler) {
        routes.put(method + " " + path, new Route(needsLogin, handler));
    }

    /** An endpoint outside the envelope (the upload host standing in for Qiniu's): its handler answers the exchange itself. */
    public void rawRoute(String method, String path, HttpHandler handler) {
        rawRoutes.put(method + " " + path, handler);
    }

    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** The account's list under that key (carts, addresses, orders, ...), made empty when missing. */
    public JsonArray listOf(String key, JsonObject account) {
        JsonObject lists = data.has(key) ? data.getAsJsonObject(key) : new JsonObject();
        data.add(key, lists);
        String phone = account.get("phone").getAsString();
        if (!lists.has(phone)) {
            lists.add(phone, new JsonArray());
        }
        return lists.getAsJsonArray(phone);
    }

    /** The goods that holds this SKU, or null. */
    public JsonObject goodsOfSku(String skuId) {
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            for (JsonElement sku : goods.getAsJsonObject().getAsJsonArray("ycGoodsSkuList")) {
                if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return goods.getAsJsonObject();
                }
            }
        }
        return null;
    }

    public JsonObject sku(String skuId) {
        JsonObject goods = goodsOfSku(skuId);
        if (goods == null) {
            return null;
        }
        for (JsonElement sku : goods.getAsJsonArray("ycGoodsSkuList")) {
            if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id for anything the server makes (cart lines, orders, ...). */
    public String nextId() {
        int next = data.has("nextId") ? data.get("nextId").getAsInt() : 10000;
        data.addProperty("nextId", next + 1);
        return String.valueOf(next);
    }

    public JsonObject accountByPhone(String phone) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        HttpHandler raw = rawRoutes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        if (raw != null) {
            raw.handle(exchange);
            return;
        }
        // The app's page addresses end in a space; the path it asks for is answered trimmed.
        String path = decode(exchange.getRequestURI().getRawPath()).trim();
        String body = read(exchange.getRequestBody());
        try {
            if (pages.containsKey(path)) {
                send(exchange, 200, "text/html; charset=utf-8", pages.get(path));
                return;
            }
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                send(exchange, 404, "application/json; charset=utf-8", envelope(404, "接口不存在", null));
                return;
            }
            String text;
            synchronized (this) {
                String phone = tokens.get(exchange.getRequestHeaders().getFirst("token"));
                JsonObject account = phone == null ? null : accountByPhone(phone);
                if (route.needsLogin && account == null) {
                    send(exchange, 401, "application/json; charset=utf-8", envelope(401, "请先登录", null));
                    return;
                }
                Request request = new Request(path, exchange.getRequestURI().getRawQuery(), body, account);
                try {
                    text = envelope(200, "操作成功", route.handler.handle(request));
                } catch (ApiError e) {
                    text = envelope(e.code, e.getMessage(), null);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", text);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", envelope(500, "服务器出错", null));
        }
    }

    private static String envelope(int code, String message, Object result) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("result", GSON.toJsonTree(result));
        return GSON.toJson(json);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
