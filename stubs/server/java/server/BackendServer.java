// Stand-in for the app's backend, which is a game's server and is not rebuilt: a small HTTP
// server on this machine with one handler per route of ApiService (and /auth/). Reads answer
// from the JSON files in stubs/server/data; what the app posts (accounts, predictions, overs) is
// kept in memory. Start it with `BackendServer [port]`; tests start it in-process.
package server;

import com.google.gson.Gson;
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
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves JSON over HTTP on the loopback address, one context per route; each request has its query
 * URL-decoded into a map and, for POST, its body parsed as a JSON object, then, after sleeping
 * latencyMillis, its handler runs under the server's lock, and any exception becomes a 500
 * carrying the exception's text. Reads come from JSON resources under /server/data, loaded once,
 * cached and stripped of "_about", with per-day data keyed by offset from today. Answers are
 * refused when repeated for a user and questionnaire, new overs count against the live file's
 * daily Limit, and Register reports IsNewUser true only when it creates the user.
 */
public class BackendServer {

    private final HttpServer http;
    private final Map<String, JsonObject> data = new HashMap<>();
    private final Gson gson = new Gson();

    // What the app has posted.
    public final List<Map<String, String>> authRequests = new ArrayList<>();
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, JsonObject> answers = new HashMap<>();
    public final Map<Integer, JsonObject> overs = new LinkedHashMap<>();
    private final Map<String, Integer> played = new HashMap<>();
    private int nextUserId = 101;
    /** How long each answer takes, as over a network. */
    public long latencyMillis;
    private int nextOverId = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new BackendServer(port).start();
        System.out.println("Backend stand-in on http://localhost:" + port + "/");
    }

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/auth/", q -> {
            authRequests.add(q.query);
            return new JsonObject();
        });
        route("/Flash/GetLeagueConfig", q -> data("league_config"));
        route("/LeagueMatch/AllRecentMatches", q -> data("season"));
        route("/News/GetProviderNews", q -> data("news"));
        route("/LeagueMatch/SeasonPoints", q -> data("points"));
        route("/LeagueMatch/AllLeagueMatches", q -> data("fixtures"));
        route("/LeaderBoard/GetLeaderboard", q -> envelope(null, forDay("leaderboard", q.query.get("date"))));
        route("/Flash/GetAllOffers", q -> envelope(null, forDay("prizes", q.query.get("date"))));
        route("/Notification/GetAllNotifications", q -> envelope(null, notifications(q.query.get("UserId"))));
        route("/UpdateLiveMatch/UpdateLiveMatch", this::liveMatch);
        route("/PredictionApi/UserPredictions", this::questions);
        route("/MatchPredquestionnaire/PostMatchPredQuestionnaire", this::postAnswers);
        route("/Flash/NotifyPlayer", this::notifyPlayer);
        route("/Account/", this::account);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The data file of that name, as the server answers with it (tests may change it). */
    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, n -> {
            InputStream in = BackendServer.class.getResourceAsStream("/server/data/" + n + ".json");
            JsonObject file = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            file.remove("_about");
            return file;
        });
    }

    public synchronized int playedToday(int userId) {
        return played.getOrDefault(userId + "@" + LocalDate.now(), 0);
    }

    private interface Handler {
        JsonElement handle(Request request) throws Exception;
    }

    private static class Request {
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body;
    }

    private void route(String path, Handler handler) {
        http.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] out;
                int code = 200;
                try {
                    Request request = new Request();
                    request.path = exchange.getRequestURI().getPath();
                    String raw = exchange.getRequestURI().getRawQuery();
                    if (raw != null) {
                        for (String pair : raw.split("&")) {
                            String[] kv = pair.split("=", 2);
                            request.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                        }
                    }
                    if ("POST".equals(exchange.getRequestMethod())) {
                        request.body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                    }
                    Thread.sleep(latencyMillis);
                    synchronized (BackendServer.this) {
                        out = gson.toJson(handler.handle(request)).getBytes(StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    code = 500;
                    out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(code, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
    }

    private static JsonObject envelope(String status, JsonElement payload) {
        JsonObject o = new JsonObject();
        if (status != null) o.addProperty("Status", status);
        o.add("Data", payload);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "Error");
        o.addProperty("Message", message);
        return o;
    }

    /** Data kept per day, under the day's distance from today ("0" today, "-1" yesterday). */
    private JsonElement forDay(String name, String date) {
        JsonObject byDay = data(name).getAsJsonObject("byDay");
        String key = String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
        return byDay.has(key) ? byDay.get(key) : data(name).get("empty");
    }

    private JsonElement notifications(String userId) {
        JsonObject byUser = data("notifications").getAsJsonObject("byUser");
        if ("0".equals(userId)) return new JsonArray();
        return byUser.has(userId) ? byUser.get(userId) : byUser.get("*");
    }

    private JsonElement liveMatch(Request q) {
        JsonObject live = data("live");
        String key = q.query.get("MatchKey");
        if (!live.getAsJsonObject("matches").has(key)) return error("No such match");
        JsonObject feed = live.getAsJsonObject("matches").getAsJsonObject(key).deepCopy();
        JsonObject card = feed.getAsJsonObject("data").getAsJsonObject("card");
        if (card.has("starts_in_minutes")) {
            // A match that has not started begins that many minutes from now.
            ZonedDateTime start = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(card.get("starts_in_minutes").getAsLong());
            JsonObject iso = new JsonObject();
            iso.addProperty("iso", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")) + "+00:00");
            card.add("start_date", iso);
        }
        JsonObject overToBat = live.getAsJsonObject("OverToBat").deepCopy();
        overToBat.addProperty("UserPlayedCount", playedToday(Integer.parseInt(q.query.get("UserId"))));
        JsonObject d = new JsonObject();
        d.addProperty("MatchKey", key);
        d.addProperty("JsonResponse", gson.toJson(feed));
        d.add("PowerPlayData", live.get("PowerPlayData"));
        d.add("OverToBat", overToBat);
        return envelope("success", d);
    }

    private JsonElement questions(Request q) {
        JsonObject byMatch = data("questions").getAsJsonObject("byMatch");
        JsonObject questionnaire = byMatch.has(q.query.get("matchKey"))
                ? byMatch.getAsJsonObject(q.query.get("matchKey")).deepCopy() : new JsonObject();
        JsonObject stored = answers.get(q.query.get("UserId") + "@" + questionnaire.get("MatchPQuestionnaire_Id"));
        if (stored != null) {
            Map<String, String> picked = new HashMap<>();
            for (JsonElement a : stored.getAsJsonArray("Question_Ans")) {
                picked.put(a.getAsJsonObject().get("QuestionId").getAsString(), a.getAsJsonObject().get("AnswerId").getAsString());
            }
            for (JsonElement question : questionnaire.getAsJsonArray("Questions")) {
                String answer = picked.get(question.getAsJsonObject().get("QuestionId").getAsString());
                for (JsonElement option : question.getAsJsonObject().getAsJsonArray("Options")) {
                    option.getAsJsonObject().addProperty("IsSelected", option.getAsJsonObject().get("OptionsId").getAsString().equals(answer));
                }
            }
        }
        JsonObject details = new JsonObject();
        details.add("QPredictionDetails", questionnaire);
        return envelope(null, details);
    }

    private JsonElement postAnswers(Request q) {
        String key = q.body.get("UserId").getAsString() + "@" + q.body.get("Questionnaire_Id").getAsString();
        if (answers.containsKey(key)) return error("You have already submitted your prediction for this match.");
        answers.put(key, q.body);
        JsonObject ok = new JsonObject();
        ok.addProperty("Status", "success");
        ok.addProperty("Message", "Prediction saved");
        return ok;
    }

    private JsonElement notifyPlayer(Request q) {
        int userId = q.body.get("UserId").getAsInt();
        int overId = q.body.get("User_OverToBatId").getAsInt();
        String dayKey = userId + "@" + LocalDate.now();
        if (overId == 0) {
            // A new over: it counts against the day's limit.
            if (playedToday(userId) >= data("live").getAsJsonObject("OverToBat").get("Limit").getAsInt()) {
                return error("You have used all of today's attempts.");
            }
            overId = nextOverId++;
            played.put(dayKey, playedToday(userId) + 1);
        }
        JsonObject over = q.body.deepCopy();
        over.addProperty("User_OverToBatId", overId);
        overs.put(overId, over);
        JsonObject d = new JsonObject();
        d.addProperty("UserPlayedCount", playedToday(userId));
        d.addProperty("User_OverToBatId", overId);
        return envelope("success", d);
    }

    private JsonElement account(Request q) {
        String path = q.path.replaceAll("^/Account/|/$", "");
        JsonObject body = q.body;
        JsonObject user;
        if (path.equals("Register")) {
            user = null;
            for (JsonObject u : users.values()) {
                if (u.get("Facebook_Id").getAsString().equals(body.get("Facebook_Id").getAsString())) user = u;
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("UserId", nextUserId++);
                user.addProperty("Facebook_Id", body.get("Facebook_Id").getAsString());
                user.addProperty("Name", body.get("Name").getAsString());
                user.addProperty("Email", body.get("Email").getAsString());
                user.addProperty("Phone", "");
                user.addProperty("IsNewUser", true);
                users.put(user.get("UserId").getAsInt(), user);
                return envelope("success", user);
            }
        } else if (path.equals("UpdateInfo")) {
            user = users.get(body.get("UserId").getAsInt());
            if (user == null) return error("Unknown user");
            user.addProperty("Name", body.get("Name").getAsString());
            user.addProperty("Email", body.get("Email").getAsString());
            user.addProperty("Phone", body.get("PhoneNo").getAsString());
        } else {
            return error("Unknown account route");
        }
        JsonObject answer = user.deepCopy();
        answer.addProperty("IsNewUser", false);
        user.addProperty("IsNewUser", false);
        return envelope("success", answer);
    }
}
