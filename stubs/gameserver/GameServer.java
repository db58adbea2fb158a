// Stand-in for the game's server that the manifest's GameUpdateUrl, LoginAuthenticationUrl,
// BuyOrderUrl and DataBreakpointUrl name: a JDK HttpServer on 127.0.0.1:18080 that answers the
// union SDK's form posts as its callers read the replies.
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class GameServer {

    public static final int PORT = 18080;

    private static GameServer running;

    /** The game's current version, which the update check offers. */
    public volatile String version = "1.0";

    /** Each data-breakpoint report posted, as its fields. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

    private final Set<String> users = ConcurrentHashMap.newKeySet();
    private final AtomicLong bills = new AtomicLong();
    private final HttpServer server;

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/update", exchange -> reply(exchange, update(form(exchange))));
        server.createContext("/login", exchange -> reply(exchange, login(form(exchange))));
        server.createContext("/order", exchange -> reply(exchange, order(form(exchange))));
        server.createContext("/breakpoint", exchange -> {
            reports.add(form(exchange));
            reply(exchange, answer("msg", "success"));
        });
        server.start();
    }

    /** Starts the server, or gives the one that runs already. */
    public static synchronized GameServer start() throws IOException {
        if (running == null) {
            running = new GameServer();
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The current version, for a known game and channel. */
    private Map<String, Object> update(Map<String, String> form) {
        if (isEmpty(form.get("gameid")) || isEmpty(form.get("channelid"))) {
            return answer("msg", "unknown game or channel");
        }
        Map<String, Object> result = answer("msg", "success");
        result.put("update", answer("version", version, "url", "http://127.0.0.1:" + PORT + "/download/" + version));
        return result;
    }

    /** Accepts a channel user with a token and gives it a session token. */
    private Map<String, Object> login(Map<String, String> form) {
        String user = form.get("userid");
        if (isEmpty(user) || isEmpty(form.get("token"))) {
            return answer("msg", "no channel user");
        }
        users.add(user);
        Map<String, Object> result = answer("msg", "success");
        result.put("uid", user);
        result.put("token", UUID.randomUUID().toString());
        result.put("channelid", form.get("channelid"));
        result.put("ext", form.get("ext"));
        return result;
    }

    /** A new bill for a logged-in user and a positive price. */
    private Map<String, Object> order(Map<String, String> form) {
        if (!users.contains(form.get("uid"))) {
            return answer("code", 999, "msg", "recharge is closed for this account");
        }
        try {
            if (Double.parseDouble(form.get("money")) <= 0) {
                return answer("code", 101, "msg", "price must be positive");
            }
        } catch (NumberFormatException | NullPointerException e) {
            return answer("code", 101, "msg", "price is not a number");
        }
        Map<String, Object> result = answer("code", 100, "billno", form.get("gameid") + "-" + bills.incrementAndGet());
        result.put("webextension", form.get("payext"));
        return result;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
