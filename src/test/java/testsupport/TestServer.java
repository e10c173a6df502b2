package testsupport;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.AppConstants;
import app.util.PrefsHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/**
 * Runs the stand-in server for a test and plays the parts that happen before a screen opens: the
 * remote configuration that start-up applies, and a signed-in user, as StartActivity leaves them.
 */
public final class TestServer {
    public static final String REMOTE_CONFIG_URL = "firebase.remoteconfig.url";
    /**
     * This is null between tests; post, get and call need a started server.
     */
    public static StandInServer server;
    public static final OkHttpClient http = new OkHttpClient();

    /**
     * A fresh server, the app's shared values back at their defaults and the Remote Config
     * stand-in pointed at the server.
     */
    public static StandInServer start() {
        // Any server still running is closed first, so start can be called again.
        stop();
        server = StandInServer.start(0);
        // The URL is known only once the server runs, so the property is set here for each new
        // server.
        System.setProperty(REMOTE_CONFIG_URL, server.url() + "remote-config");
        resetAppConstants();
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * The values ConfigFetchListener copies from the remote configuration.
     */
    public static void applyRemoteConfig() {
        // Every key must be present: a missing one gives null and getAsString then throws.
        JsonObject config = get("remote-config");
        AppConstants.baseUrl = config.get("base_url").getAsString();
        AppConstants.apiKey = config.get("api_key").getAsString();
        AppConstants.privacyPolicyUrl = config.get("privacy_policy_url").getAsString();
        AppConstants.clientSecret = config.get("client_secret").getAsString();
        AppConstants.redirectUri = config.get("redirect_uri").getAsString();
        AppConstants.tokenUrl = config.get("token_url").getAsString();
        AppConstants.checkAccessTokenUrl = config.get("check_access_token").getAsString();
        AppConstants.channelDetailUrl = config.get("channel_detail_url").getAsString();
        AppConstants.youtubeVideoDetailUrl = config.get("youtube_video_detail_url").getAsString();
        AppConstants.performSubscribeUrl = config.get("perform_subscribe_url").getAsString();
        AppConstants.revokeTokenUrl = config.get("revoke_token_url").getAsString();
        AppConstants.checkSubscriptionUrl = config.get("check_subscription_url").getAsString();
        AppConstants.defaultWebClientId = config.get("default_web_client_id").getAsString();
    }

    /**
     * Signs userId in as StartActivity leaves a user: remote configuration applied, the user made
     * at the server by a profile fetch, and the stored values the screens read (device id, coins,
     * referral code, the coin rates of the app data). Returns the profile's user object.
     */
    public static JsonObject signIn(Context context, String userId, String email) {
        applyRemoteConfig();
        // Math.abs after the remainder keeps the value in 0..99999999; abs of the raw hash stays
        // negative for Integer.MIN_VALUE. A hash of -123456789 gives 23456789, so "4223456789".
        // The same id always gives the same device id.
        String deviceId = "42" + Math.abs(userId.hashCode() % 100000000);
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("email_id", email);
        body.addProperty("player_id", "");
        JsonObject user = post("api/user/get-profile", body, Map.of("mobiledeviceid", deviceId))
                .getAsJsonObject("response_data").getAsJsonObject("user");
        AppConstants.userId = userId;
        AppConstants.emailId = email;
        // The email must contain '@'; without one, indexOf gives -1 and substring throws.
        AppConstants.userName = email.substring(0, email.indexOf('@'));
        AppConstants.deviceId = deviceId;
        AppConstants.totalCoins = user.get("total_coins").getAsString();
        AppConstants.referralCode = user.get("referral_code").getAsString();
        PrefsHelper.putString(context, "User-id", userId);
        PrefsHelper.putString(context, "email-id", email);
        PrefsHelper.putString(context, "user-name", AppConstants.userName);
        PrefsHelper.putString(context, "DEVICE_ID", deviceId);
        PrefsHelper.putString(context, "total-coin", AppConstants.totalCoins);
        PrefsHelper.putString(context, "REFERRAL-CODE", AppConstants.referralCode);
        JsonObject coins = post("api/admin/get-app-data", null, Map.of()).getAsJsonObject("response_data")
                .getAsJsonObject("app_data").getAsJsonObject("coin_details");
        PrefsHelper.putInt(context, "payearnview", coins.get("earn_view").getAsInt());
        PrefsHelper.putInt(context, "paygetview", coins.get("get_view").getAsInt());
        PrefsHelper.putInt(context, "payearnsubscribe", coins.get("earn_subscriber").getAsInt());
        PrefsHelper.putInt(context, "paygetsubscribe", coins.get("get_subscriber").getAsInt());
        PrefsHelper.putInt(context, "referral-coin", coins.get("set_referral_points").getAsInt());
        PrefsHelper.putInt(context, "SUBSCRIBE_TYPE", coins.get("subscribe_type").getAsInt());
        AppConstants.subscribeType = coins.get("subscribe_type").getAsInt();
        return user;
    }

    /**
     * Another user's request, straight to the server. A null body posts nothing.
     */
    public static JsonObject post(String path, JsonObject body, Map<String, String> headers) {
        // An empty string is sent rather than no body, because OkHttp refuses a POST without one.
        RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                body == null ? "" : body.toString());
        Request.Builder request = new Request.Builder().url(server.url() + path).post(content);
        // Headers may be empty but not null.
        headers.forEach(request::addHeader);
        return call(request.build());
    }

    public static JsonObject get(String path) {
        return call(new Request.Builder().url(server.url() + path).build());
    }

    public static JsonObject call(Request request) {
        // The response is closed after its body is read. HTTP error statuses are not checked, so
        // any JSON object body is returned.
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            // Any failure, including a body that is not a JSON object, fails the test and names
            // the URL.
            throw new AssertionError(request.url() + " failed", e);
        }
    }

    /**
     * Runs the main thread's due tasks until the condition holds, while the app's requests are
     * answered on their own threads; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before idling, so one that already holds returns after the
        // single idle below.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // This runs callbacks that the app's request threads have posted to the main thread.
            ShadowLooper.idleMainLooper();
            try {
                // The pause gives those threads time to answer between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This runs what was posted along with the change, so assertions see its results.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The app keeps its session in static fields, which outlive a test.
     */
    public static void resetAppConstants() {
        try {
            // Every public non-final field must be static, or set(null, ...) throws. String, int
            // and boolean fields get "", 0 and false; anything else gets a new ArrayList.
            for (Field field : AppConstants.class.getFields()) {
                if (Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Class<?> type = field.getType();
                field.set(null, type == String.class ? "" : type == int.class ? (Object) 0
                        : type == boolean.class ? (Object) false : (List<Integer>) new ArrayList<Integer>());
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
