/*
 * Stand-in for the app's own backend (app/network/ApiService, Retrofit, base url()+"api/"), part
 * of StandInServer, for runs and tests on this machine. Users, coins, referral codes and the
 * view/subscriber orders live in memory, seeded from seed.json's "backend" section. Replies have
 * the shapes of the Gson models in com.alrovia.videoview.model; business refusals are HTTP 200
 * with "status": false.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.*;


import static standin.StandInServer.Reply;
import static standin.StandInServer.num;
import static standin.StandInServer.obj;
import static standin.StandInServer.seconds;
import static standin.StandInServer.str;

final class Backend {

    private static final class User {
        final String id;
        String code, email = "", playerId = "", deviceId = "", token = "";
        int coins;
        boolean referred, autoplay;
        final Set<Integer> seen = new HashSet<>();          // orders this user watched / subscribed / skipped
        final Set<String> subscribedChannels = new HashSet<>();

        User(String id, String code, int coins) {
            this.id = id;
            this.code = code;
            this.coins = coins;
        }
    }

    /** A view order (sub == false) or a subscriber order; both share one id sequence. */
    private static final class Order {
        int id, needed, received;
        boolean sub, closed;
        String owner, videoId, videoName, thumb, duration, channelId = "", channelName = "";

        boolean open() {
            return !closed && received < needed;
        }
    }

    private static final Set<String> USER_CALLS = new HashSet<>(Arrays.asList("user/set-referral",
            "user/purchase-coin", "post/earn-by-view", "post/earn-by-subscriber", "post/set-view",
            "user/set-subscriber", "post/get-view", "user/get-subscribers", "admin/verify-inapp"));

    /** get-app-data's response_data, live: rates are read from it at each call. */
    final JsonObject appData;
    private final StandInServer catalog;
    private final JsonArray coinList;
    private final int startCoins, pageSize;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final TreeMap<Integer, Order> orders = new TreeMap<>();
    private final Set<String> usedPurchases = new HashSet<>();
    private int codeCounter;

    Backend(StandInServer catalog, JsonObject seed) {
        this.catalog = catalog;
        appData = seed.getAsJsonObject("app_data");
        coinList = seed.getAsJsonArray("coin_list");
        startCoins = num(seed, "start_coins", 100);
        pageSize = num(seed, "page_size", 3);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = new User(str(s, "user_id"), str(s, "referral_code"), num(s, "coins", startCoins));
            u.email = str(s, "email");
            u.deviceId = str(s, "device_id");
            u.referred = bool(s, "is_referred");
            u.autoplay = bool(s, "is_auto_play_on");
            users.put(u.id, u);
            for (JsonElement o : s.getAsJsonArray("view_orders")) seedOrder(u, o.getAsJsonObject(), false);
            for (JsonElement o : s.getAsJsonArray("subscriber_orders")) seedOrder(u, o.getAsJsonObject(), true);
        }
    }

    /** A seeded order names a catalog video; title, duration, channel and thumbnail come from the catalog. */
    private void seedOrder(User u, JsonObject s, boolean sub) {
        Order o = new Order();
        o.id = num(s, "order_id", nextOrderId());
        o.owner = u.id;
        o.sub = sub;
        o.videoId = str(s, "video_id");
        JsonObject video = catalog.video(o.videoId);
        o.videoName = str(video, "title");
        o.duration = String.valueOf(seconds(str(video, "duration")));
        o.channelId = str(video, "channel_id");
        o.channelName = str(catalog.channel(o.channelId), "title");
        // as the app sends them: the video's maxres/high thumbnail, the channel's high/medium/default
        o.thumb = sub ? bestUrl(catalog.channelThumbnails(o.channelId), "high", "medium", "default")
                : bestUrl(catalog.videoThumbnails(o.videoId), "maxres", "high");
        o.needed = num(s, "needed", 10);
        o.received = num(s, "received", 0);
        orders.put(o.id, o);
    }

    /** Answers one call under /api/, or null when the endpoint is unknown. */
    Reply handle(String endpoint, JsonObject body, Headers headers) {
        User u = users.get(str(body, "user_id"));
        switch (endpoint) {
            case "admin/get-app-data": return ok("App data", appData);
            case "admin/get-coin-details": return ok("Coin packages", obj("coin_list", coinList));
            case "user/get-profile": return profile(u, body, headers);
            case "post/delete-view": return report(body);
            default: break;
        }
        if (!USER_CALLS.contains(endpoint)) return null;
        if (u == null) return fail("User not found, please log in again");
        switch (endpoint) {
            case "user/set-referral": return referral(u, str(body, "referral_code").trim());
            case "post/earn-by-view": return earnList(u, body, false);
            case "post/earn-by-subscriber": return earnList(u, body, true);
            case "post/set-view": return record(u, body, false);
            case "user/set-subscriber": return record(u, body, true);
            case "post/get-view": return placeOrder(u, body, false);
            case "user/get-subscribers": return placeOrder(u, body, true);
            case "user/purchase-coin": return purchase(u, body);
            default: return verifyInApp(u, body);
        }
    }

    private Reply profile(User u, JsonObject body, Headers headers) {
        String id = str(body, "user_id");
        if (id.isEmpty()) return fail("user_id is required").header("token", "");
        if (u == null) {
            u = new User(id, freshCode(), startCoins);
            users.put(id, u);
        }
        String device = nz(headers.getFirst("mobiledeviceid")), token = nz(headers.getFirst("token"));
        if (!device.isEmpty()) {
            if (u.deviceId.isEmpty()) {
                u.deviceId = device;
            } else if (!u.deviceId.equals(device)) {
                return fail("Multiple device login is not allowed: this account is in use on another device")
                        .header("token", u.token);
            }
        }
        if (!token.isEmpty()) u.token = token;
        if (!str(body, "email_id").isEmpty()) u.email = str(body, "email_id");
        if (!str(body, "player_id").isEmpty()) u.playerId = str(body, "player_id");
        JsonArray views = new JsonArray(), subs = new JsonArray();
        for (Order o : orders.values()) {   // in the order placed; the Campaign screen turns them newest first
            if (!o.owner.equals(id)) continue;
            if (o.sub) {
                subs.add(obj("video_name", o.videoName, "thumbnail_url", o.thumb, "video_duration", o.duration,
                        "order_id", o.id, "needed_subscriber", o.needed, "received_subscriber", o.received,
                        "video_id", o.videoId, "channel_id", o.channelId, "channel_name", o.channelName));
            } else {
                views.add(obj("video_name", o.videoName, "thumbnail_url", o.thumb, "order_id", o.id,
                        "needed_views", o.needed, "received_views", o.received, "video_id", o.videoId));
            }
        }
        JsonObject user = obj("total_coins", String.valueOf(u.coins), "is_referred", u.referred,
                "referral_code", u.code, "is_auto_play_on", u.autoplay, "view_status", views,
                "subscriber_status_list", subs);
        return ok("Profile loaded", obj("user", user)).header("token", u.token);
    }

    private Reply referral(User u, String code) {
        if (u.referred) return fail("You have already used a referral code");
        User owner = null;
        for (User x : users.values()) {
            if (!code.isEmpty() && x.code.equalsIgnoreCase(code)) owner = x;
        }
        if (owner == null) return fail("Invalid referral code");
        if (owner == u) return fail("Invalid referral code: you can't use your own code");
        int reward = rate("set_referral_points");
        u.referred = true;
        u.coins += reward;
        owner.coins += reward;
        return coins(u, "Referral applied: you earned " + reward + " coins");
    }

    /** Open orders of other users the caller hasn't done yet, after the cursor (the last order_id served). */
    private Reply earnList(User u, JsonObject body, boolean sub) {
        int cursor = num(body, "nextRecNum", 0);
        List<Order> open = new ArrayList<>();
        for (Order o : orders.tailMap(cursor, false).values()) {
            if (o.sub == sub && o.open() && !o.owner.equals(u.id) && !u.seen.contains(o.id)
                    && !(sub && u.subscribedChannels.contains(o.channelId))) open.add(o);
        }
        List<Order> page = open.subList(0, Math.min(pageSize, open.size()));
        JsonArray items = new JsonArray();
        for (Order o : page) {
            items.add(sub ? obj("channel_id", o.channelId, "channel_name", o.channelName, "order_id", o.id,
                    "thumbnail_url", o.thumb, "user_id", o.owner, "video_duration", o.duration,
                    "video_id", o.videoId, "video_name", o.videoName)
                    : obj("order_id", o.id, "thumbnail_url", o.thumb, "userId", o.owner,
                    "video_duration", o.duration, "video_id", o.videoId, "video_title", o.videoName));
        }
        int next = page.isEmpty() ? cursor : page.get(page.size() - 1).id;
        JsonObject data = obj("post", obj("nextRecNum", next, "post", items, "nextRecHas", open.size() > page.size()));
        if (page.isEmpty()) {
            return Reply.json(200, obj("status", false, "message",
                    sub ? "No channels to subscribe right now" : "No videos to watch right now", "response_data", data));
        }
        return ok(sub ? "Channels found" : "Videos found", data);
    }

    /**
     * set-view / set-subscriber: the caller has done the order (it leaves the caller's earn list).
     * A view always counts for the owner; a subscriber only with add_coin, since the app sends
     * add_coin false when YouTube refused the subscription (own channel, already subscribed).
     */
    private Reply record(User u, JsonObject body, boolean sub) {
        Order o = orders.get(num(body, "order_id", -1));
        if (o == null || o.sub != sub) return fail("Order not found");
        if (o.owner.equals(u.id)) return fail(sub ? "You can't subscribe to your own channel" : "You can't watch your own video");
        if (u.seen.contains(o.id)) {
            return fail(sub ? "You have already subscribed to this channel" : "You have already watched this video");
        }
        if (!o.open()) return fail("This order is already complete");
        boolean addCoin = bool(body, "add_coin");
        u.seen.add(o.id);
        if (!sub || addCoin) o.received++;
        if (sub && addCoin) u.subscribedChannels.add(o.channelId);
        if (!addCoin) return coins(u, sub ? "Skipped, no coins earned" : "View recorded, no coins earned");
        int reward = rate(sub ? "earn_subscriber" : "earn_view");
        u.coins += reward;
        return coins(u, "You earned " + reward + " coins");
    }

    /** get-view (needed_views) / get-subscribers (needed_subscriber): costs needed x the get-view / get-subscriber rate. */
    private Reply placeOrder(User u, JsonObject body, boolean sub) {
        int needed = num(body, sub ? "needed_subscriber" : "needed_views", 0);
        if (str(body, "video_id").isEmpty() || needed <= 0 || (sub && str(body, "channel_id").isEmpty())) {
            return fail("Invalid order: a video" + (sub ? ", a channel" : "") + " and a positive count are required");
        }
        int cost = needed * rate(sub ? "get_subscriber" : "get_view");
        if (u.coins < cost) return fail("Not enough coins: this order costs " + cost + " coins");
        Order o = new Order();
        o.id = nextOrderId();
        o.owner = u.id;
        o.sub = sub;
        o.needed = needed;
        o.videoId = str(body, "video_id");
        o.videoName = str(body, "video_name");
        o.thumb = str(body, "thumbnail_url");
        o.duration = str(body, "video_duration");
        o.channelId = str(body, "channel_id");
        o.channelName = str(body, "channel_name");
        orders.put(o.id, o);
        u.coins -= cost;
        return coins(u, "Order placed: " + cost + " coins spent");
    }

    /** delete-view: reports the video; the order (view or subscriber) is closed and leaves every earn list. */
    private Reply report(JsonObject body) {
        Order o = orders.get(num(body, "order_id", -1));
        if (o == null) return fail("Order not found");
        o.closed = true;
        return ok("Thanks for reporting, the video has been removed", new JsonObject());
    }

    /** PayPal: credits purchased_coin; a PayPal confirmation "response" must be approved and unused. */
    private Reply purchase(User u, JsonObject body) {
        int coins = num(body, "purchased_coin", 0);
        if (coins <= 0) return fail("Purchase has no coins");
        JsonElement confirmation = body.get("response");
        if (confirmation != null && confirmation.isJsonObject()) {
            String state = str(confirmation.getAsJsonObject(), "state"), id = str(confirmation.getAsJsonObject(), "id");
            if (!state.isEmpty() && !state.equals("approved")) return fail("Payment not approved");
            if (!id.isEmpty() && !usedPurchases.add("paypal:" + id)) return fail("This payment has already been used");
        }
        u.coins += coins;
        return coins(u, coins + " coins added");
    }

    /** Google Play: product_id is a package's coin_id, or "0" for the autoplay unlock; purchase_token required, once. */
    private Reply verifyInApp(User u, JsonObject body) {
        String product = str(body, "product_id"), token = str(body, "purchase_token");
        if (token.isEmpty()) return fail("Purchase could not be verified");
        if (usedPurchases.contains("play:" + token)) return fail("This purchase has already been used");
        if (product.equals("0")) {
            usedPurchases.add("play:" + token);
            u.autoplay = true;
            return coins(u, "Autoplay is now on");
        }
        for (JsonElement e : coinList) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "coin_id").equals(product)) {
                usedPurchases.add("play:" + token);
                u.coins += num(p, "coin_id", 0);
                return coins(u, str(p, "coin_id") + " coins added");
            }
        }
        return fail("Unknown product: " + product);
    }

    // ---------------------------------------------------------------- helpers

    private int rate(String key) {
        return num(appData.getAsJsonObject("app_data").getAsJsonObject("coin_details"), key, 0);
    }

    private int nextOrderId() {
        return orders.isEmpty() ? 1 : orders.lastKey() + 1;
    }

    private String freshCode() {
        String code;
        boolean taken;
        do {
            code = "VV" + (1000 + ++codeCounter);
            taken = false;
            for (User x : users.values()) taken |= x.code.equalsIgnoreCase(code);
        } while (taken);
        return code;
    }

    private static String bestUrl(JsonObject thumbnails, String... sizes) {
        for (String s : sizes) {
            if (thumbnails.has(s)) return str(thumbnails.getAsJsonObject(s), "url");
        }
        return "";
    }

    private static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    private static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    private static Reply ok(String message, JsonObject data) {
        return Reply.json(200, obj("status", true, "message", message, "response_data", data));
    }

    private static Reply fail(String message) {
        return Reply.json(200, obj("status", false, "message", message));
    }

    private static Reply coins(User u, String message) {
        return ok(message, obj("total_coins", String.valueOf(u.coins)));
    }
}
