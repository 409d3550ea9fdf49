/*
 * Stand-in for the CMS API server that ApiCalls talks to, which can't be had here. It serves only
 * the endpoints that ApiCalls names, computing each answer from the request and from the small
 * data set in stubs/cms/data.json (banners, videos, series with their episodes, casts, users), and
 * serves the PNG placeholders in stubs/cms/img that the image URLs of its answers point at.
 * Users registered and tokens handed out live in memory only.
 * Run from the project's root: the tests and the README's start command start it in-process.
 */
package cmsstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class CmsStub {

    private static final Path DIR = Paths.get("stubs", "cms");
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    private CmsStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String text = new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8);
        data = GSON.fromJson(text.replace("\"/img/", "\"http://localhost:" + port + "/img/"), JsonObject.class);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts the stand-in on localhost at the given port. */
    public static CmsStub start(int port) throws IOException {
        return new CmsStub(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("CMS API stand-in on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            Path file = DIR.resolve("img").resolve(Paths.get(path).getFileName());
            if (Files.isRegularFile(file)) {
                send(ex, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(ex, 404, message("status", false, "no such image"));
            }
            return;
        }
        Headers h = ex.getRequestHeaders();
        if (!data.get("api_key").getAsString().equals(h.getFirst("api-key"))) {
            send(ex, 401, message("status", false, "invalid api key"));
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject req = body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
        boolean detail = "true".equals(h.getFirst("detail"));
        switch (ex.getRequestMethod() + " " + path) {
            case "GET banner":
                String today = LocalDate.now().toString();
                send(ex, 200, page(filter("banners", b -> text(b, "start_date").compareTo(today) <= 0
                        && text(b, "end_date").compareTo(today) >= 0), h));
                break;
            case "GET video-new-list":
                send(ex, 200, limited(newest(filter("videos", v -> true)), h));
                break;
            case "GET video-popular-list":
                send(ex, 200, limited(mostViewed(filter("videos", v -> true)), h));
                break;
            case "GET series-new-list":
                send(ex, 200, limited(newest(series(s -> true, detail)), h));
                break;
            case "GET series-popular-list":
                send(ex, 200, limited(mostViewed(series(s -> true, detail)), h));
                break;
            case "GET cms/recommended/video":
                send(ex, 200, page(filter("videos", CmsStub::recommended), h));
                break;
            case "GET cms/new-released/video":
                send(ex, 200, page(newest(filter("videos", v -> true)), h));
                break;
            case "GET cms/playlist":
                send(ex, 200, page(newest(series(s -> true, detail)), h));
                break;
            case "GET cms/recommended/playlist":
                send(ex, 200, page(series(CmsStub::recommended, detail), h));
                break;
            case "GET cms/cast":
                send(ex, 200, page(filter("casts", c -> true), h));
                break;
            case "POST login":
                logIn(ex, user(u -> text(u, "email").equals(text(req, "email"))
                        && text(u, "password").equals(text(req, "password"))));
                break;
            case "POST auth/facebook":
                logIn(ex, user(u -> !text(req, "social_token").isEmpty()
                        && text(u, "facebook_token").equals(text(req, "social_token"))));
                break;
            case "POST register":
                register(ex, req);
                break;
            case "POST logout":
                send(ex, 200, message("status", true, "Logged out"));
                break;
            case "GET me":
                String auth = h.getFirst("Authorization");
                JsonObject user = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
                if (user == null) {
                    send(ex, 401, message("status", false, "invalid token"));
                } else {
                    JsonObject profile = user.deepCopy();
                    profile.remove("password");
                    profile.remove("facebook_token");
                    send(ex, 200, profile);
                }
                break;
            default:
                send(ex, 404, message("status", false, "not found"));
        }
    }

    private void logIn(HttpExchange ex, JsonObject user) throws IOException {
        if (user == null) {
            send(ex, 401, message("status", false, "invalid credentials"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("token", token);
        send(ex, 200, answer);
    }

    private synchronized void register(HttpExchange ex, JsonObject req) throws IOException {
        String email = text(req, "email");
        if (text(req, "name").isEmpty() || email.isEmpty() || text(req, "password").isEmpty()
                || user(u -> text(u, "email").equalsIgnoreCase(email)) != null) {
            send(ex, 422, message("success", false, "missing field or email taken"));
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (data.getAsJsonArray("users").size() + 1));
        for (String key : new String[]{"name", "email", "password"}) {
            user.addProperty(key, text(req, key));
        }
        data.getAsJsonArray("users").add(user);
        send(ex, 200, message("success", true, "registered"));
    }

    private JsonObject user(Predicate<JsonObject> test) {
        List<JsonObject> users = filter("users", test);
        return users.isEmpty() ? null : users.get(0);
    }

    private List<JsonObject> filter(String key, Predicate<JsonObject> test) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (test.test(e.getAsJsonObject())) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    /** The series that pass the test, each with its episodes under videos when detail is asked. */
    private List<JsonObject> series(Predicate<JsonObject> test, boolean detail) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject s : filter("series", test)) {
            JsonObject copy = s.deepCopy();
            if (detail) {
                JsonArray videos = new JsonArray();
                for (JsonElement id : s.getAsJsonArray("video_ids")) {
                    filter("videos", v -> text(v, "id").equals(id.getAsString())).forEach(videos::add);
                }
                copy.add("videos", videos);
            }
            items.add(copy);
        }
        return items;
    }

    private static boolean recommended(JsonObject item) {
        return item.has("recommended") && item.get("recommended").getAsBoolean();
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        items.sort(Comparator.comparing((JsonObject o) -> text(o, "released_date")).reversed());
        return items;
    }

    private static List<JsonObject> mostViewed(List<JsonObject> items) {
        items.sort(Comparator.comparingInt((JsonObject o) -> o.get("viewed").getAsInt()).reversed());
        return items;
    }

    /** A bare array of the items, at most the limit header's count. */
    private static JsonArray limited(List<JsonObject> items, Headers h) {
        JsonArray array = new JsonArray();
        items.stream().limit(number(h, "limit", items.size())).forEach(array::add);
        return array;
    }

    /**
     * {"data": [...], "meta": {"pagination": {...}}}: with paginate true the asked page of limit
     * items (10 where no limit is sent), else every item, at most limit.
     */
    private static JsonObject page(List<JsonObject> items, Headers h) {
        boolean paginate = "true".equals(h.getFirst("paginate"));
        int total = items.size();
        int perPage = number(h, "limit", paginate ? 10 : Math.max(total, 1));
        int current = paginate ? Math.max(number(h, "page", 1), 1) : 1;
        int from = Math.min((current - 1) * perPage, total);
        JsonArray shown = new JsonArray();
        items.subList(from, Math.min(from + perPage, total)).forEach(shown::add);

        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("count", shown.size());
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("current_page", current);
        pagination.addProperty("total_pages", (total + perPage - 1) / perPage);
        pagination.add("links", new JsonArray());
        pagination.addProperty("start_index", from);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject answer = new JsonObject();
        answer.add("data", shown);
        answer.add("meta", meta);
        return answer;
    }

    private static int number(Headers h, String key, int fallback) {
        String value = h.getFirst(key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject message(String flag, boolean value, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty(flag, value);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
