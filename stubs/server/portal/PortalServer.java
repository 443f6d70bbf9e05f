// 替身：门户服务器（此处无法访问），只含本应用用到的接口；用户保存在内存中
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 在 127.0.0.1 的空闲端口上应答 {"code":1|0,"msg":"…","data":…}；应用经 http.proxyHost/http.proxyPort 访问它
 */
public class PortalServer {

    public final Map<String, String> passwords = new HashMap<>();//账号 → 密码
    public final AtomicInteger requests = new AtomicInteger();
    public final List<String> queries = new ArrayList<>();//收到的查询串
    final Map<String, String> tokens = new HashMap<>();//token → 账号
    final Map<String, List<String>> collections = new HashMap<>();//账号 → 收藏
    final HttpServer server;

    public PortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        queries.add(exchange.getRequestURI().getRawQuery());
        Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
        Scanner form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        p.putAll(params(form.hasNext() ? form.next() : null));
        String path = exchange.getRequestURI().getPath();
        String user = tokens.get(p.get("token"));
        JSONObject reply;
        if (path.endsWith("api/user/exist")) {
            reply = empty(p.get("username")) ? fail("请输入账号") : ok(passwords.containsKey(p.get("username")));
        } else if (path.endsWith("api/user/register")) {
            reply = register(p);
        } else if (path.endsWith("api/user/auth")) {
            String password = passwords.get(p.get("username"));
            if (password == null || !password.equals(p.get("password"))) {
                reply = fail("账号或密码错误");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, p.get("username"));
                reply = ok(json("token", token));
            }
        } else if (user == null && path.contains("api/collection/")) {
            reply = fail("请先登录");
        } else if (path.endsWith("api/collection/add")) {
            collections.computeIfAbsent(user, k -> new ArrayList<>()).add(p.get("post_id"));
            reply = ok(JSONObject.NULL);
        } else if (path.endsWith("api/collection/get")) {
            reply = ok(new JSONArray(collections.getOrDefault(user, new ArrayList<>())));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JSONObject register(Map<String, String> p) {
        for (String field : new String[]{"username", "password", "repassword", "nickname"}) {
            if (empty(p.get(field))) return fail("请填写完整的注册信息");
        }
        if (passwords.containsKey(p.get("username"))) return fail("账号已存在");
        if (!p.get("password").equals(p.get("repassword"))) return fail("两次输入的密码不一致");
        passwords.put(p.get("username"), p.get("password"));
        return ok(JSONObject.NULL);
    }

    static JSONObject ok(Object data) {
        return json("code", 1, "msg", "成功", "data", data);
    }

    static JSONObject fail(String msg) {
        return json("code", 0, "msg", msg, "data", JSONObject.NULL);
    }

    static JSONObject json(Object... pairs) {
        try {
            JSONObject object = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) object.put((String) pairs[i], pairs[i + 1]);
            return object;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

}
