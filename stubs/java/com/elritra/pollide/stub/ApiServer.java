// Stand-in for the app's API server, which can't be had: a small working server on this machine,
// written from the app's callers (PollService, AuthService, the JSON names in model/). It serves
// the endpoints that the app calls under /api/, on the polls and ads of a data file, and keeps
// answers, points, reports and tokens in memory.
//
// Settings (system property, else environment variable):
//   pollide.server.port / POLLIDE_SERVER_PORT                 port, default 8080 (0: any free one)
//   pollide.server.data / POLLIDE_SERVER_DATA                 data file, default stubs/api-data.json
//   pollide.server.refreshToken / POLLIDE_REFRESH_TOKEN       the first user's refresh token; a
//                                                             random one is printed when unset
//   pollide.server.tokenSeconds / POLLIDE_TOKEN_SECONDS       access token lifetime, default 3600
//   POLLIDE_CLIENT_ID, POLLIDE_CLIENT_SECRET                   the client credentials that
//                                                             oauth/token takes (as the keys library)
package com.elritra.pollide.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern ITEM_PATH = Pattern.compile("/api/(polls|ad)/(\\d+)/(answer|report)");
    private static final Gson GSON = new Gson();

    /** A user: points and what they answered or reported. */
    private static final class User {
        long point;
        int todayAnsCnt;
        int todayEarnedPoint;
        LocalDate today = LocalDate.now();
        final Set<String> done = new HashSet<>();
    }

    private final HttpServer http;
    private final long tokenMillis;
    private final Map<Long, JsonObject> polls = new LinkedHashMap<>();
    private final Map<Long, JsonObject> ads = new LinkedHashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final Map<String, User> accessTokens = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();

    public ApiServer(int port, String dataFile, long tokenSeconds) throws IOException {
        tokenMillis = tokenSeconds * 1000;
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        for (JsonElement poll : data.getAsJsonArray("polls")) {
            polls.put(poll.getAsJsonObject().get("pollId").getAsLong(), poll.getAsJsonObject());
        }
        for (JsonElement ad : data.getAsJsonArray("ads")) {
            ads.put(ad.getAsJsonObject().get("id").getAsLong(), ad.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /** The base URL that the app's pollide.api.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** Adds a user with the given refresh token (a new one when null); gives {access, refresh}. */
    public synchronized String[] addUser(String refreshToken) {
        User user = new User();
        String refresh = refreshToken != null ? refreshToken : UUID.randomUUID().toString();
        refreshTokens.put(refresh, user);
        return new String[] {issueAccess(user), refresh};
    }

    private String issueAccess(User user) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        accessExpiry.put(access, System.currentTimeMillis() + tokenMillis);
        return access;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/api/oauth/token") && method.equals("POST")) {
                token(ex);
                return;
            }
            User user = bearer(ex);
            if (user == null) {
                reply(ex, 401, error("invalid_token"));
                return;
            }
            if (!user.today.equals(LocalDate.now())) {
                user.today = LocalDate.now();
                user.todayAnsCnt = 0;
                user.todayEarnedPoint = 0;
            }
            Matcher m = ITEM_PATH.matcher(path);
            if (path.equals("/api/v2/polls/random") && method.equals("GET")) {
                reply(ex, 200, random(user, "polls", polls));
            } else if (path.equals("/api/ad/random") && method.equals("GET")) {
                reply(ex, 200, random(user, "ad", ads));
            } else if (m.matches()) {
                item(ex, user, m.group(1), Long.parseLong(m.group(2)), m.group(3));
            } else {
                reply(ex, 404, error("not_found"));
            }
        } catch (RuntimeException e) {
            reply(ex, 400, error("bad_request"));
        }
    }

    /** POST oauth/token?grant_type=refresh_token&refresh_token=…, with Basic client credentials. */
    private void token(HttpExchange ex) throws IOException {
        String id = setting("pollide.client.id", "POLLIDE_CLIENT_ID", "");
        String secret = setting("pollide.client.secret", "POLLIDE_CLIENT_SECRET", "");
        String basic = "Basic " + Base64.getEncoder().encodeToString((id + ":" + secret).getBytes(StandardCharsets.ISO_8859_1));
        if (!basic.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            reply(ex, 401, error("invalid_client"));
            return;
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        User user = refreshTokens.get(query.get("refresh_token"));
        if (!"refresh_token".equals(query.get("grant_type")) || user == null) {
            reply(ex, 400, error("invalid_grant"));
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", issueAccess(user));
        token.addProperty("refresh_token", query.get("refresh_token"));
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", tokenMillis / 1000);
        reply(ex, 200, token);
    }

    private User bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String access = auth.substring("Bearer ".length());
        Long expiry = accessExpiry.get(access);
        return expiry != null && expiry > System.currentTimeMillis() ? accessTokens.get(access) : null;
    }

    /** Up to ten items in random order, leaving out what this user answered or reported. */
    private JsonObject random(User user, String kind, Map<Long, JsonObject> items) {
        List<JsonObject> left = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : items.entrySet()) {
            if (!user.done.contains(kind + e.getKey())) {
                left.add(e.getValue());
            }
        }
        Collections.shuffle(left);
        JsonObject body = result();
        body.add("data", GSON.toJsonTree(left.subList(0, Math.min(10, left.size()))));
        return body;
    }

    private void item(HttpExchange ex, User user, String kind, long id, String action) throws IOException {
        boolean isPoll = kind.equals("polls");
        JsonObject item = (isPoll ? polls : ads).get(id);
        if (item == null) {
            reply(ex, 404, error("not_found"));
            return;
        }
        if (action.equals("report")) {
            user.done.add(kind + id);
            reply(ex, 200, isPoll ? null : result().getAsJsonObject("result"));
            return;
        }
        if (user.done.contains(kind + id)) {
            reply(ex, 409, error("already_answered"));
            return;
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        long choiceId = answer.get(isPoll ? "choiceId" : "adChoiceId").getAsLong();
        JsonArray choices = item.getAsJsonArray(isPoll ? "pollChoices" : "adChoices");
        String idKey = isPoll ? "choiceId" : "id";
        JsonObject chosen = null;
        int total = 0;
        for (JsonElement c : choices) {
            JsonObject choice = c.getAsJsonObject();
            if (choice.get(idKey).getAsLong() == choiceId) {
                chosen = choice;
            }
        }
        if (chosen == null) {
            reply(ex, 400, error("no_such_choice"));
            return;
        }
        user.done.add(kind + id);
        chosen.addProperty("ansCnt", chosen.get("ansCnt").getAsInt() + 1);
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement c : choices) {
            ranked.add(c.getAsJsonObject());
            total += c.getAsJsonObject().get("ansCnt").getAsInt();
        }
        ranked.sort((a, b) -> b.get("ansCnt").getAsInt() - a.get("ansCnt").getAsInt());
        JsonArray ranking = new JsonArray();
        for (JsonObject c : ranked) {
            int cnt = c.get("ansCnt").getAsInt();
            JsonObject entry = new JsonObject();
            entry.addProperty(idKey, c.get(idKey).getAsLong());
            entry.addProperty(isPoll ? "cnt" : "ansCnt", cnt);
            entry.addProperty(isPoll ? "percent" : "rate", Math.round(cnt * 100f / total));
            ranking.add(entry);
        }
        int earned = item.get(isPoll ? "plusPoint" : "rewardPoint").getAsInt();
        user.point += earned;
        user.todayAnsCnt++;
        user.todayEarnedPoint += earned;
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("point", user.point);
        userInfo.addProperty("todayAnsCnt", user.todayAnsCnt);
        userInfo.addProperty("todayEarnedPoint", user.todayEarnedPoint);
        JsonObject rankingInfo = new JsonObject();
        rankingInfo.addProperty("totalAnsCnt", total);
        rankingInfo.add(isPoll ? "ranking" : "adChoices", ranking);
        JsonObject body = new JsonObject();
        if (isPoll) {
            body.addProperty("pollId", id);
            body.add("userInfo", userInfo);
            body.add("ranking", rankingInfo);
        } else {
            JsonObject data = new JsonObject();
            data.add("userInfo", userInfo);
            data.add("choiceResult", rankingInfo);
            body = result();
            body.add("data", data);
        }
        reply(ex, 200, body);
    }

    private static JsonObject result() {
        JsonObject result = new JsonObject();
        result.addProperty("status", 200);
        result.addProperty("code", 200);
        result.addProperty("isError", false);
        result.addProperty("message", "OK");
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }

    private static JsonObject error(String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return body;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property);
        if (value == null) {
            value = System.getenv(env);
        }
        return value != null ? value : fallback;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(
                Integer.parseInt(setting("pollide.server.port", "POLLIDE_SERVER_PORT", "8080")),
                setting("pollide.server.data", "POLLIDE_SERVER_DATA", "stubs/api-data.json"),
                Long.parseLong(setting("pollide.server.tokenSeconds", "POLLIDE_TOKEN_SECONDS", "3600")));
        String[] tokens = server.addUser(setting("pollide.server.refreshToken", "POLLIDE_REFRESH_TOKEN", null));
        System.out.println("API server stand-in at " + server.baseUrl() + " (-Dpollide.api.url=" + server.baseUrl() + ")");
        System.out.println("first user: refresh token " + tokens[1]);
    }
}
