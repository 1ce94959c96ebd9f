/* Stand-in for the plant server's request dispatch: matches paths (any host, GET or POST),
   parses params, checks the short_token for /sc/applet/**, and wraps every answer in the
   {"res_code","res_msg","res_data"} envelope with HTTP 200. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Router {
    /** A handler that answers the exchange itself (OSS objects, static pages). */
    public interface Raw {
        void handle(HttpExchange ex) throws IOException;
    }

    private static final class Route {
        final Api api;
        final boolean open;

        Route(Api api, boolean open) {
            this.api = api;
            this.open = open;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Raw> raws = new LinkedHashMap<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /** An endpoint; under /sc/applet/ it needs a valid short_token header. */
    public void on(String path, Api api) {
        routes.put(path, new Route(api, false));
    }

    /** An endpoint that needs no short_token (login, SMS, token refresh ...). */
    public void open(String path, Api api) {
        routes.put(path, new Route(api, true));
    }

    /** Every path starting with prefix goes to h, without envelope or token check. */
    public void raw(String prefix, Raw h) {
        raws.put(prefix, h);
    }

    void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        for (Map.Entry<String, Raw> e : raws.entrySet()) {
            if (path.startsWith(e.getKey())) {
                e.getValue().handle(ex);
                return;
            }
        }
        Req q = parse(ex, path);
        String key = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        Route rt = routes.get(key);
        JsonObject env;
        if (rt == null) {
            env = envelope("500", "接口不存在：" + path, JsonNull.INSTANCE);
        } else {
            synchronized (store) { // handlers and the socket side share the store: one at a time
                env = call(rt, q);
            }
        }
        System.out.println("[standin] " + q.method + " " + path + " -> " + env.get("res_code").getAsString());
        send(ex, 200, "application/json;charset=UTF-8", Store.GSON_NULLS.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject call(Route rt, Req q) {
        try {
            String token = q.header("short_token");
            Store.Session s = token == null || token.isEmpty() ? null : store.sessionByShortToken(token);
            if (s != null && !s.expired) {
                q.session = s;
                q.user = store.user(s.userId);
            }
            if (!rt.open && q.path.startsWith("/sc/applet/")) {
                if (s != null && s.closedFor != null) throw new ApiError(s.closedFor[0], s.closedFor[1]);
                if (s == null) throw new ApiError("407", "登录信息异常，请重新登陆");
                if (s.expired) throw new ApiError("408", "登录已过期");
            }
            Object data = rt.api.handle(q);
            return envelope("200", "操作成功", data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data));
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope("500", "服务器内部错误：" + e, JsonNull.INSTANCE);
        }
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("res_code", code);
        o.addProperty("res_msg", msg);
        o.add("res_data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        JsonElement json = null;
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json")) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                decodeForm(text, params);
            }
        }
        return new Req(ex.getRequestMethod().toUpperCase(), path, params, json, headers);
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}
