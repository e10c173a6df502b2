/*
 * Drives the request classes against a local test server the way the screens do. Each constructor
 * starts its request, and the answer arrives later through one shared callback that keeps JSON
 * answers and error messages in separate lists. next() waits for either list to grow and returns
 * the new JSON, so each test runs its requests strictly one after another. The tests copy tokens
 * from one answer into AppConstants before they build the next request.
 */
package api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import testsupport.TestServer;

/**
 * The Google and YouTube requests, called as the screens call them, answered on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestClassesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<JSONObject> answers = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    /**
     * One callback serves every request in a test, so answers and messages pile up across requests
     * and next() must count both lists before each wait.
     */
    private final JsonResultCallback callback = new JsonResultCallback() {
        @Override
        public void onMessageReceived(String message) {
            messages.add(message);
        }

        @Override
        public void onJsonReceived(JSONObject response) {
            answers.add(response);
        }
    };

    @Before
    public void setUp() {
        // The server is started before each test and stopped after it, so no test sees another
        // test's server.
        TestServer.start();
        TestServer.applyRemoteConfig();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Waits for the next answer; a message (an error) gives null.
     */
    private JSONObject next() {
        // Both counts are taken before the wait, so the first entry past jsonCount is the new
        // answer. For example, with two answers already stored, the new one sits at index 2.
        int jsonCount = answers.size();
        int messageCount = messages.size();
        TestServer.waitFor(() -> answers.size() > jsonCount || messages.size() > messageCount);
        // If only the message list grew, the request failed and the caller gets null.
        return answers.size() > jsonCount ? answers.get(jsonCount) : null;
    }

    @Test
    public void codeExchangeCheckRefreshAndRevokeFollowTheTokens() throws Exception {
        // The code is set before the exchange is built, and the tokens from its answer are stored
        // in AppConstants for the requests that follow.
        AppConstants.serverAuthCode = "auth-dave";
        new AuthCodeExchange(context, callback);
        JSONObject login = next();
        AppConstants.accessToken = login.getString("access_token");
        AppConstants.refreshToken = login.getString("refresh_token");

        new AccessTokenChecker(context, callback);
        JSONObject check = next();
        assertEquals("checkaccessToken", check.getString("api"));
        assertTrue(check.has("expires_in"));

        new TokenRefreshRequest(context, callback);
        JSONObject refreshed = next();
        assertEquals("newaccessToken", refreshed.getString("api"));
        // A refresh must hand out a new access token, not echo back the stored one.
        assertNotEquals(AppConstants.accessToken, refreshed.getString("access_token"));

        new RevokeTokenRequest(context, callback);
        assertEquals("revokeToken", next().getString("api"));
        // After the revoke, the check still answers with JSON that holds an error field. The
        // refresh instead fails through onMessageReceived, so next() returns null.
        new AccessTokenChecker(context, callback);
        assertTrue(next().has("error"));
        new TokenRefreshRequest(context, callback);
        assertEquals(null, next());
        // Exactly one message arrives over the whole test: only the refresh after the revoke
        // failed, and every earlier step answered with JSON.
        assertEquals(1, messages.size());
    }

    @Test
    public void subscribeThenCheckSeesTheSubscription() throws Exception {
        // A fresh code yields a new access token for the subscription calls.
        AppConstants.serverAuthCode = "fresh-code";
        new AuthCodeExchange(context, callback);
        AppConstants.accessToken = next().getString("access_token");

        new SubsCheckRequest("UCBobBikesChannel0000001", context, callback);
        JSONObject before = next();
        assertEquals("checkSubs", before.getString("api"));
        // Before subscribing, the check lists no items for the channel.
        assertEquals(0, before.getJSONArray("items").length());

        new PerformSubsRequest("UCBobBikesChannel0000001", context, callback);
        JSONObject subscribed = next();
        assertEquals("performsubs", subscribed.getString("api"));
        assertTrue(subscribed.has("snippet"));

        // A second subscribe comes back as a JSON error body rather than a message. The check then
        // still shows a single item, so the duplicate added nothing.
        new PerformSubsRequest("UCBobBikesChannel0000001", context, callback);
        assertTrue(next().getJSONObject("error").getString("message").contains("The subscription that you are trying to create"));
        new SubsCheckRequest("UCBobBikesChannel0000001", context, callback);
        assertEquals(1, next().getJSONArray("items").length());

        // A bad token still yields a JSON error, and its message is not empty.
        AppConstants.accessToken = "not-a-token";
        new PerformSubsRequest("UCBobBikesChannel0000001", context, callback);
        assertFalse(next().getJSONObject("error").getString("message").isEmpty());
    }
}
