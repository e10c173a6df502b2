/*
 * Stand-in for the servers the app talks to, for runs and tests on this machine: the app's own
 * backend (Retrofit, under /api/, see Backend), Google's OAuth endpoints (/oauth2/...), the
 * YouTube Data API (/youtube/v3/...) and the Firebase Remote Config values (/remote-config).
 * One JDK HttpServer on 127.0.0.1, state in memory, fresh from seed.json at every start().
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One OAuth token. An access token's grant is the value of the refresh token it came from. */
    private static final class Token {
        String value, channel, grant;
        boolean refresh, revoked;
        long expiresAt;
    }

    /** An HTTP answer: status code, body, content type and extra headers. */
    static final class Reply {
        final int code;
        final String body, type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Reply json(int code, JsonElement e) {
            return new Reply(code, e.toString(), "application/json; charset=UTF-8");
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final String[][] VIDEO_THUMBS = {{"default", "default", "120", "90"},
            {"medium", "mqdefault", "320", "180"}, {"high", "hqdefault", "480", "360"},
            {"standard", "sddefault", "640", "480"}, {"maxres", "maxresdefault", "1280", "720"}};
    private static final String[][] CHANNEL_THUMBS = {{"default", "88"}, {"medium", "240"}, {"high", "800"}};

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject config;
    private final String scope;
    private final long tokenLifetimeSeconds;
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, String> codeToChannel = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    /** subscriber channel id -> (subscribed channel id -> subscription resource) */
    private final Map<String, Map<String, JsonObject>> subscriptions = new HashMap<>();
    private final Backend backend;
    private int counter;

    private StandInServer(int port, JsonObject seed) throws IOException {
        config = seed.getAsJsonObject("config");
        JsonObject oauth = seed.getAsJsonObject("oauth");
        scope = str(oauth, "scope");
        tokenLifetimeSeconds = num(oauth, "token_lifetime_seconds", 3599);
        for (JsonElement e : seed.getAsJsonArray("channels")) channels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("videos")) videos.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            codeToChannel.put(str(a, "code"), str(a, "channel_id"));
            if (a.has("subscribed_to")) {
                for (JsonElement c : a.getAsJsonArray("subscribed_to")) subscribe(str(a, "channel_id"), c.getAsString());
            }
        }
        backend = new Backend(this, seed.getAsJsonObject("backend"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts a server with fresh state from the seed; port 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port, loadSeed());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start on port " + port, e);
        }
    }

    /** e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live get-app-data response_data; a test may edit it, e.g. feature_app.show_popup. */
    public synchronized JsonObject appData() {
        return backend.appData;
    }

    /** Makes every access token issued so far expired, so the app's refresh path can be driven. */
    public synchronized void expireAccessTokens() {
        for (Token t : tokens.values()) {
            if (!t.refresh) t.expiresAt = 0;
        }
    }

    /**
     * Runs until killed. From the project root: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer
     * -Dexec.arguments=8080 (-Dexec.args would also reach the pom's android-resources exec step).
     */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening at " + server.url());
        System.out.println("Remote config: " + server.url() + "remote-config");
        new CountDownLatch(1).await();
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Path file = Paths.get("stubs", "standin", "seed.json");
        if (!Files.exists(file)) {
            throw new IOException("seed not found: neither /standin/seed.json on the classpath nor " + file.toAbsolutePath());
        }
        return parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                        query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("error", obj("code", 500, "message", "stand-in failure: " + e)));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String path, Map<String, List<String>> q, Headers headers, String body) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (path.startsWith("/api/")) {
            if (!post) return notAllowed(method, path);
            JsonObject json;
            try {
                json = body.trim().isEmpty() ? new JsonObject() : parse(body);
            } catch (RuntimeException e) {
                return Reply.json(400, obj("status", false, "message", "Malformed JSON body"));
            }
            Reply r = backend.handle(path.substring("/api/".length()), json, headers);
            return r != null ? r : notFound(path);
        }
        switch (path) {
            case "/remote-config": return get ? Reply.json(200, remoteConfig()) : notAllowed(method, path);
            case "/privacy-policy":
                return get ? new Reply(200, "<!DOCTYPE html><html><head><title>Privacy Policy</title></head><body>"
                        + "<h1>Privacy Policy</h1><p>Stand-in page: no data leaves this machine.</p></body></html>",
                        "text/html; charset=UTF-8") : notAllowed(method, path);
            case "/oauth2/token": return post ? oauthToken(body) : notAllowed(method, path);
            case "/oauth2/tokeninfo": return get || post ? tokenInfo(first(q, "access_token")) : notAllowed(method, path);
            case "/oauth2/revoke":
                return post ? revoke(first(q, "token")) : notAllowed(method, path);
            case "/youtube/v3/videos": return get ? youtube(q, headers, null, "videos") : notAllowed(method, path);
            case "/youtube/v3/channels": return get ? youtube(q, headers, null, "channels") : notAllowed(method, path);
            case "/youtube/v3/subscriptions":
                if (get) return youtube(q, headers, null, "list-subscriptions");
                return post ? youtube(q, headers, body, "insert-subscription") : notAllowed(method, path);
            default: return notFound(path);
        }
    }

    private static Reply notFound(String path) {
        return Reply.json(404, obj("error", obj("code", 404, "message", "Not found: " + path)));
    }

    private static Reply notAllowed(String method, String path) {
        return Reply.json(405, obj("error", obj("code", 405, "message", method + " not allowed on " + path)));
    }

    // ---------------------------------------------------------------- Remote Config

    private JsonObject remoteConfig() {
        String u = url();
        JsonObject o = obj("base_url", u + "api/",
                "token_url", u + "oauth2/token",
                "check_access_token", u + "oauth2/tokeninfo?access_token=",
                "revoke_token_url", u + "oauth2/revoke?token=",
                "youtube_video_detail_url", u + "youtube/v3/videos?part=snippet&part=status&part=contentDetails&id=",
                "channel_detail_url", u + "youtube/v3/channels?part=snippet&id=",
                "perform_subscribe_url", u + "youtube/v3/subscriptions?part=snippet&key=",
                "check_subscription_url", u + "youtube/v3/subscriptions?part=snippet&mine=true&forChannelId=",
                "privacy_policy_url", u + "privacy-policy");
        for (String k : new String[]{"api_key", "client_secret", "redirect_uri", "default_web_client_id"}) {
            o.addProperty(k, str(config, k));
        }
        return o;
    }

    // ---------------------------------------------------------------- Google OAuth

    private Reply oauthToken(String body) {
        JsonObject p;
        try {
            p = parse(body);
        } catch (RuntimeException e) {
            return oauthError("invalid_request", "Malformed request body");
        }
        // Only grant_type and the code or refresh token are read here; client_id, client_secret
        // and redirect_uri are never checked, whereas Google's token endpoint requires client
        // credentials and refuses a request without them.
        String grant = str(p, "grant_type");
        if (grant.equals("authorization_code")) {
            String code = str(p, "code");
            if (code.isEmpty()) return oauthError("invalid_request", "Missing required parameter: code");
            // A code is remembered with its channel and never used up, so the same code can be
            // exchanged any number of times, each time issuing a new refresh token. Google accepts
            // an authorization code only once.
            String channel = codeToChannel.computeIfAbsent(code, c -> String.format("UCstandinFreshChannel%03d", ++counter));
            Token refresh = newToken(channel, true, null);
            Token access = newToken(channel, false, refresh.value);
            return Reply.json(200, obj("access_token", access.value, "expires_in", tokenLifetimeSeconds,
                    "refresh_token", refresh.value, "scope", scope, "token_type", "Bearer"));
        }
        if (grant.equals("refresh_token")) {
            Token refresh = tokens.get(str(p, "refresh_token"));
            if (refresh == null || !refresh.refresh || refresh.revoked) {
                return oauthError("invalid_grant", "Token has been expired or revoked.");
            }
            Token access = newToken(refresh.channel, false, refresh.value);
            return Reply.json(200, obj("access_token", access.value, "expires_in", tokenLifetimeSeconds,
                    "scope", scope, "token_type", "Bearer"));
        }
        return oauthError(grant.isEmpty() ? "invalid_request" : "unsupported_grant_type",
                grant.isEmpty() ? "Missing required parameter: grant_type" : "Invalid grant_type: " + grant);
    }

    private Token newToken(String channel, boolean refresh, String grant) {
        Token t = new Token();
        t.value = (refresh ? "1//standin-refresh-" : "ya29.standin-access-") + (++counter);
        t.channel = channel;
        t.refresh = refresh;
        t.grant = refresh ? t.value : grant;
        t.expiresAt = refresh ? Long.MAX_VALUE : System.currentTimeMillis() + tokenLifetimeSeconds * 1000;
        tokens.put(t.value, t);
        return t;
    }

    /** The account channel of a live (issued, unrevoked, unexpired) access token, else null. */
    private String liveChannel(String accessToken) {
        Token t = tokens.get(accessToken);
        boolean live = t != null && !t.refresh && !t.revoked && System.currentTimeMillis() < t.expiresAt;
        return live ? t.channel : null;
    }

    private Reply tokenInfo(String accessToken) {
        if (liveChannel(accessToken) == null) {
            return Reply.json(400, obj("error", "invalid_token", "error_description", "Invalid Value"));
        }
        Token t = tokens.get(accessToken);
        long left = Math.max(0, (t.expiresAt - System.currentTimeMillis()) / 1000);
        String client = str(config, "default_web_client_id");
        return Reply.json(200, obj("azp", client, "aud", client, "scope", scope,
                "exp", String.valueOf(t.expiresAt / 1000), "expires_in", String.valueOf(left), "access_type", "offline"));
    }

    private Reply revoke(String value) {
        Token t = tokens.get(value);
        if (t == null || t.revoked) {
            return Reply.json(400, obj("error", "invalid_token", "error_description", "Token expired or revoked"));
        }
        for (Token other : tokens.values()) {
            if (other.grant.equals(t.grant)) other.revoked = true;
        }
        return Reply.json(200, new JsonObject());
    }

    private static Reply oauthError(String error, String description) {
        return Reply.json(400, obj("error", error, "error_description", description));
    }

    // ---------------------------------------------------------------- YouTube Data API

    private Reply youtube(Map<String, List<String>> q, Headers headers, String body, String op) {
        // Every call here must carry the seeded api_key, even one sent with a bearer token. The
        // YouTube Data API also accepts an OAuth-authorized request that has no key.
        if (!first(q, "key").equals(str(config, "api_key"))) {
            return ytError(400, "API key not valid. Please pass a valid API key.", "keyInvalid");
        }
        if (op.equals("videos")) return listVideos(q);
        if (op.equals("channels")) return listChannels(q);
        String auth = headers.getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        String mine = liveChannel(token);
        if (mine == null) return ytError(401, "Invalid Credentials", "authError");
        if (op.equals("list-subscriptions")) {
            // Only the mine filter is served. A request filtered by channelId or id gets
            // missingRequiredParameter here, though the YouTube Data API accepts both.
            if (!first(q, "mine").equals("true")) {
                return ytError(400, "No filter selected. Expected one of: mine, channelId, id", "missingRequiredParameter");
            }
            Set<String> wanted = new LinkedHashSet<>(Arrays.asList(first(q, "forChannelId").split(",")));
            JsonArray items = new JsonArray();
            Map<String, JsonObject> mySubs = subscriptions.getOrDefault(mine, Collections.emptyMap());
            mySubs.forEach((channel, sub) -> {
                if (first(q, "forChannelId").isEmpty() || wanted.contains(channel)) items.add(sub);
            });
            // All matching subscriptions come back in one page with no nextPageToken, and
            // resultsPerPage is fixed at 5 whatever the count. The YouTube Data API returns at
            // most maxResults items per page, 5 by default, and pages the rest.
            return Reply.json(200, obj("kind", "youtube#subscriptionListResponse", "etag", "standin",
                    "pageInfo", obj("totalResults", items.size(), "resultsPerPage", 5), "items", items));
        }
        String target;
        try {
            target = str(parse(body).getAsJsonObject("snippet").getAsJsonObject("resourceId"), "channelId");
        } catch (RuntimeException e) {
            target = "";
        }
        if (target.isEmpty()) return ytError(400, "Required parameter: snippet.resourceId.channelId", "required");
        if (!channels.containsKey(target) && !codeToChannel.containsValue(target)) {
            return ytError(404, "The resource identified by the request's snippet.resourceId.channelId "
                    + "cannot be found.", "publisherNotFound");
        }
        if (target.equals(mine)) return ytError(400, "Subscribing to your own channel is not supported.", "subscriptionForbidden");
        if (subscriptions.getOrDefault(mine, Collections.emptyMap()).containsKey(target)) {
            return ytError(400, "The subscription that you are trying to create already exists.", "subscriptionDuplicate");
        }
        return Reply.json(200, subscribe(mine, target));
    }

    private JsonObject subscribe(String subscriber, String target) {
        JsonObject channel = channels.get(target);
        JsonObject sub = obj("kind", "youtube#subscription", "etag", "standin", "id", "standin-sub-" + (++counter),
                "snippet", obj("publishedAt", Instant.now().toString(),
                        "title", channel == null ? target : str(channel, "title"), "description", "",
                        "resourceId", obj("kind", "youtube#channel", "channelId", target),
                        "channelId", subscriber, "thumbnails", channelThumbnails(target)));
        subscriptions.computeIfAbsent(subscriber, k -> new LinkedHashMap<>()).put(target, sub);
        return sub;
    }

    private Reply listVideos(Map<String, List<String>> q) {
        Set<String> parts = new LinkedHashSet<>();
        for (String p : q.getOrDefault("part", Collections.emptyList())) parts.addAll(Arrays.asList(p.split(",")));
        if (parts.isEmpty()) return ytError(400, "Required parameter: part", "required");
        JsonArray items = new JsonArray();
        // Only the id filter is read. With no id the list simply comes back empty, where the
        // YouTube Data API refuses a request that names no filter.
        for (String id : first(q, "id").split(",")) {
            JsonObject v = videos.get(id);
            // Someone else's private video is simply not returned, as the real API does.
            if (v == null || str(v, "privacy").equals("private")) continue;
            JsonObject item = obj("kind", "youtube#video", "etag", "standin", "id", id);
            if (parts.contains("snippet")) {
                JsonObject channel = channels.get(str(v, "channel_id"));
                item.add("snippet", obj("publishedAt", "2023-01-01T00:00:00Z", "channelId", str(v, "channel_id"),
                        "title", str(v, "title"), "description", str(v, "title"), "thumbnails", videoThumbnails(id),
                        "channelTitle", channel == null ? "" : str(channel, "title"), "categoryId", "22",
                        "liveBroadcastContent", "none"));
            }
            if (parts.contains("contentDetails")) {
                item.add("contentDetails", obj("duration", str(v, "duration"), "dimension", "2d", "definition", "hd",
                        "caption", "false", "licensedContent", false, "projection", "rectangular"));
            }
            if (parts.contains("status")) {
                item.add("status", obj("uploadStatus", "processed", "privacyStatus", str(v, "privacy"),
                        "license", "youtube", "embeddable", v.get("embeddable").getAsBoolean(),
                        "publicStatsViewable", true, "madeForKids", false));
            }
            items.add(item);
        }
        return Reply.json(200, obj("kind", "youtube#videoListResponse", "etag", "standin", "items", items,
                "pageInfo", obj("totalResults", items.size(), "resultsPerPage", items.size())));
    }

    /**
     * part is never read here, and every item always carries a snippet and nothing else. The
     * YouTube Data API requires part and returns only the parts named. The id filter is also the
     * only one served.
     */
    private Reply listChannels(Map<String, List<String>> q) {
        JsonArray items = new JsonArray();
        for (String id : first(q, "id").split(",")) {
            JsonObject c = channels.get(id);
            if (c == null) continue;
            items.add(obj("kind", "youtube#channel", "etag", "standin", "id", id,
                    "snippet", obj("title", str(c, "title"), "description", str(c, "description"),
                            "publishedAt", "2020-01-01T00:00:00Z", "thumbnails", channelThumbnails(id))));
        }
        return Reply.json(200, obj("kind", "youtube#channelListResponse", "etag", "standin", "items", items,
                "pageInfo", obj("totalResults", items.size(), "resultsPerPage", 5)));
    }

    private static Reply ytError(int code, String message, String reason) {
        return Reply.json(code, obj("error", obj("code", code, "message", message,
                "errors", arr(obj("message", message, "domain", code == 401 ? "global" : "youtube.api", "reason", reason)))));
    }

    // ---------------------------------------------------------------- catalog, also used by Backend

    /** default, medium and high always; standard and maxres when the seed video says "maxres": true. */
    JsonObject videoThumbnails(String videoId) {
        JsonObject v = videos.get(videoId), o = new JsonObject();
        boolean maxres = v != null && v.has("maxres") && v.get("maxres").getAsBoolean();
        for (String[] t : VIDEO_THUMBS) {
            if (!maxres && (t[0].equals("standard") || t[0].equals("maxres"))) continue;
            o.add(t[0], obj("url", "https://i.ytimg.com/vi/" + videoId + "/" + t[1] + ".jpg",
                    "width", Integer.parseInt(t[2]), "height", Integer.parseInt(t[3])));
        }
        return o;
    }

    /** The sizes the seed channel lists under "thumbnails" (all three for channels not in the catalog). */
    JsonObject channelThumbnails(String channelId) {
        JsonObject c = channels.get(channelId), o = new JsonObject();
        String listed = c == null ? "default medium high" : c.getAsJsonArray("thumbnails").toString();
        for (String[] t : CHANNEL_THUMBS) {
            if (!listed.contains(t[0])) continue;
            int size = Integer.parseInt(t[1]);
            o.add(t[0], obj("url", "https://yt3.ggpht.com/standin/" + channelId + "=s" + size, "width", size, "height", size));
        }
        return o;
    }

    JsonObject video(String videoId) {
        return videos.get(videoId);
    }

    JsonObject channel(String channelId) {
        return channels.get(channelId);
    }

    /** ISO-8601 "PT1H2M3S" to seconds, as the app's VideoDetailsTask computes it. */
    static int seconds(String iso) {
        Matcher m = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matcher(iso);
        if (!m.matches()) return 0;
        int total = 0;
        for (int g = 1, mul = 3600; g <= 3; g++, mul /= 60) {
            if (m.group(g) != null) total += Integer.parseInt(m.group(g)) * mul;
        }
        return total;
    }

    // ---------------------------------------------------------------- small JSON and query helpers

    @SuppressWarnings("deprecation") // Gson 2.8.5 on this classpath has no static JsonParser.parseString
    static JsonObject parse(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Builds an object from name/value pairs; values may be JsonElement, Number, Boolean, null or text. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v == null) o.add(k, JsonNull.INSTANCE);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A member as text: "" when absent or null, the JSON text when not a primitive. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member as an int, whether sent as a number or as text; def when absent or not an int. */
    static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
