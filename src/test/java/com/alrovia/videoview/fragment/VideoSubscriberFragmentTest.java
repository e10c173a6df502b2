/*
 * Robolectric tests of the subscribe-to-earn screen, with Dave signed in before each test.
 * googleAccount trades an authorization code at the server's token endpoint and stores the tokens
 * as the login does. open fetches Dave's earn-by-subscriber list straight from the server and can
 * rewrite one channel id first. It then navigates from the Earn screen with the list and position
 * in a Bundle and waits for the player. Results are checked through the owner's profile with
 * received and through the token's YouTube subscriptions with subscriptions.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.model.EarnBySubResponse;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.AppConstants;
import app.util.PrefsHelper;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class VideoSubscriberFragmentTest {
    static final String ALICE = "100000000000000000001";
    static final String BOB = "100000000000000000002";
    static final String DAVE = "100000000000000000004";
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can pause and resume the activity, which makes it behave as if the user came
     * back from the YouTube app.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        // Dave's balance starts at 100 in these tests, as the skipped-subscription test asserts.
        TestServer.signIn(context, DAVE, "dave@example.com");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Signs the Google account of the code in, as the login stores its tokens; returns the access token. */
    String googleAccount(String code) {
        JsonObject body = new JsonObject();
        body.addProperty("grant_type", "authorization_code");
        body.addProperty("code", code);
        JsonObject tokens = TestServer.post("oauth2/token", body, Map.of());
        PrefsHelper.putString(context, "ACCESS_TOKEN", tokens.get("access_token").getAsString());
        PrefsHelper.putString(context, "REFRESH_TOKEN", tokens.get("refresh_token").getAsString());
        return tokens.get("access_token").getAsString();
    }

    /**
     * Opens the subscribe screen as a tap on the position-th channel of Dave's Earn list does:
     * orders 7 (Alice Cooks), 8 (Alice Travels), 9 (Bob Bikes). Waits for the player.
     */
    VideoSubscriberFragment open(int position) {
        return open(position, null);
    }

    /** As open(position), with that channel's id replaced by channelId. */
    VideoSubscriberFragment open(int position, String channelId) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", DAVE);
        JsonObject answer = TestServer.post("api/post/earn-by-subscriber", body, Map.of());
        // The channel id is changed in the raw JSON before Gson maps it, so the screen sees the
        // altered channel; a position past the list's end throws here.
        if (channelId != null) {
            answer.getAsJsonObject("response_data").getAsJsonObject("post").getAsJsonArray("post")
                    .get(position).getAsJsonObject().addProperty("channel_id", channelId);
        }
        // Copied into an ArrayList, which is Serializable, as putSerializable needs.
        ArrayList<EarnBySubResponse.PostItem> posts = new ArrayList<>(
                new Gson().fromJson(answer, EarnBySubResponse.class).getResponseData().getPost().getPost());
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", 1)).setup();
        activity = controller.get();
        Bundle bundle = new Bundle();
        bundle.putSerializable("posts", posts);
        // The Integer position is boxed into the Bundle under the same key the screen reads.
        bundle.putSerializable("position", position);
        // The action starts from earnCoinFragment, which is where screen 1 puts the activity.
        activity.navController.navigate(R.id.action_earnCoinFragment_to_videoSubscriberFragment, bundle);
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        VideoSubscriberFragment fragment = (VideoSubscriberFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The player is set asynchronously, so the wait is needed before a test touches it.
        TestServer.waitFor(() -> fragment.youTubePlayer != null);
        return fragment;
    }

    /** The subscribers an order of Alice's or Bob's has received, from its owner's profile. */
    static int received(int orderId) {
        JsonObject body = new JsonObject();
        // Orders 7 and 8 belong to Alice and 9 to Bob; an order missing from that profile fails
        // the test with an AssertionError.
        body.addProperty("user_id", orderId <= 8 ? ALICE : BOB);
        body.addProperty("email_id", "");
        body.addProperty("player_id", "");
        for (JsonElement order : TestServer.post("api/user/get-profile", body, Map.of()).getAsJsonObject("response_data")
                .getAsJsonObject("user").getAsJsonArray("subscriber_status_list")) {
            if (order.getAsJsonObject().get("order_id").getAsInt() == orderId) {
                return order.getAsJsonObject().get("received_subscriber").getAsInt();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The YouTube subscriptions of the token's account to the channel. */
    static int subscriptions(String accessToken, String channelId) {
        // A mine=true query filtered by forChannelId with the bearer token; pageInfo.totalResults
        // is 1 once the account subscribes to that channel.
        return TestServer.call(new Request.Builder().url(TestServer.server.url()
                        + "youtube/v3/subscriptions?part=snippet&mine=true&forChannelId=" + channelId + "&key=" + AppConstants.apiKey)
                .header("Authorization", "Bearer " + accessToken).build())
                .getAsJsonObject("pageInfo").get("totalResults").getAsInt();
    }

    @Test
    public void subscribingAfterTheCountdownRecordsTheSubscriptionWithCoins() {
        String token = googleAccount("auth-erin");
        // Position 1 is order 8, Alice Travels, which plays aliceVid002.
        VideoSubscriberFragment fragment = open(1);
        YouTubePlayerSupportFragmentX.Player player = (YouTubePlayerSupportFragmentX.Player) fragment.youTubePlayer;
        assertEquals("aliceVid002", player.videoId);
        assertEquals("Alice Travels", fragment.binding.footerText.getText().toString());
        assertEquals("Subscribe to this channel to earn 20 coins", fragment.binding.titleText.getText().toString());
        // The action button stays invisible until the watch countdown ends.
        assertEquals(View.INVISIBLE, fragment.binding.actionButton.getVisibility());

        fragment.playerFragment.playButton.performClick();
        // Advancing the looper clock by 60 seconds runs the countdown out; the button then shows
        // and the player is paused.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, fragment.binding.actionButton.getVisibility());
        assertFalse(player.isPlaying());

        fragment.binding.actionButton.performClick();
        // 100 + 20 coins = 120, then the subscription exists at YouTube and order 8 has received
        // 1.
        TestServer.waitFor(() -> activity.coinTextView.getText().toString().equals("120"));
        assertEquals("You earned 20 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subscriptions(token, "UCAliceTravelsChannel001"));
        assertEquals(1, received(8));
        // on to the next channel of the list
        assertEquals("Alice Cooks", fragment.binding.footerText.getText().toString());
        assertEquals("aliceVid001", player.videoId);

        // and the next channel of the same page earns as well
        fragment.playerFragment.playButton.performClick();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(fragment.binding.actionButton.isShown());
        fragment.binding.actionButton.performClick();
        // 120 + 20 = 140, and order 7 goes from 2 received to 3.
        TestServer.waitFor(() -> activity.coinTextView.getText().toString().equals("140"));
        assertEquals(3, received(7));
    }

    @Test
    public void otherModeOpensTheChannelAndChecksTheSubscriptionOnReturn() {
        String token = googleAccount("auth-erin");
        // Subscribe type 1 makes the action button open the channel page instead of subscribing,
        // with no countdown first.
        AppConstants.subscribeType = 1;
        VideoSubscriberFragment fragment = open(0);
        fragment.binding.actionButton.performClick();
        assertEquals("https://www.youtube.com/channel/UCAliceCooksChannel00001",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // back without subscribing: nothing is recorded and the next channel comes
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestServer.waitFor(() -> "Alice Travels".equals(fragment.binding.footerText.getText().toString()));
        assertEquals("We didn't detect any subscription from your account dave@example.com",
                ShadowToast.getTextOfLatestToast());
        // Order 7 stays at 2 received because no subscription was found.
        assertEquals(2, received(7));

        fragment.binding.actionButton.performClick();
        assertEquals("https://www.youtube.com/channel/UCAliceTravelsChannel001",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // the user subscribes in the YouTube app
        TestServer.call(new Request.Builder().url(TestServer.server.url() + "youtube/v3/subscriptions?part=snippet&key="
                        + AppConstants.apiKey).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"snippet\":{\"resourceId\":{\"kind\":\"youtube#channel\",\"channelId\":\"UCAliceTravelsChannel001\"}}}"))
                .build());
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The check now finds the subscription, so Dave gets 20 coins: 100 + 20 = 120, and order 8
        // has received 1.
        TestServer.waitFor(() -> activity.coinTextView.getText().toString().equals("120"));
        assertEquals(1, received(8));
    }

    @Test
    public void ownChannelOrAlreadySubscribedIsRecordedWithoutCoins() {
        // This code's account owns the Alice Cooks channel, which is order 7 at position 0.
        googleAccount("auth-alice-cooks");
        open(0).binding.actionButton.performClick();
        TestServer.waitFor(() -> "Skipped, no coins earned".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("You can't subscribe to your channel"));
        assertEquals("100", activity.coinTextView.getText().toString());
        // No coins are paid, and order 7's count stays at 2.
        assertEquals(2, received(7));

        ShadowToast.reset();
        // The cached token of the first account is cleared so the second account's stored token is
        // the one used.
        AppConstants.accessToken = "";
        googleAccount("auth-dave");
        // order 7 has left Dave's list: 8, 9 (Bob Bikes), 10
        open(1).binding.actionButton.performClick();
        TestServer.waitFor(() -> "Skipped, no coins earned".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("You already subscribed to the channel"));
        assertEquals("100", activity.coinTextView.getText().toString());
        assertEquals(0, received(9));
    }

    @Test
    public void expiredTokenIsCheckedAndRefreshedThenSubscribes() {
        String expired = googleAccount("auth-erin");
        // The stored access token is made stale before the click, so the screen must refresh it
        // with the stored refresh token.
        TestServer.server.expireAccessTokens();
        open(0).binding.actionButton.performClick();
        TestServer.waitFor(() -> activity.coinTextView.getText().toString().equals("120"));
        // The new token is both in the preferences and cached in AppConstants.accessToken, and it
        // is the one whose subscription was recorded.
        String fresh = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
        assertNotEquals(expired, fresh);
        assertEquals(fresh, AppConstants.accessToken);
        assertEquals(1, subscriptions(fresh, "UCAliceCooksChannel00001"));
        assertEquals(3, received(7));
    }

    @Test
    public void liveTokenThatYouTubeStillRefusesIsRevokedAndSignsOut() {
        String token = googleAccount("auth-erin");
        // a channel YouTube doesn't know: the token checks out as live, so the session is ended
        open(0, "UCNoSuchChannel000000001").binding.actionButton.performClick();
        // The start of StartActivity comes after asynchronous calls, so the wait peeks without
        // consuming the intent, and getNextStartedActivity then reads it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Something went wrong!!", ShadowToast.getTextOfLatestToast());
        // Sign-out clears the stored access token and the user id, and the server's tokeninfo now
        // reports the old token as invalid.
        assertEquals("", PrefsHelper.getString(context, "ACCESS_TOKEN", ""));
        assertEquals("", AppConstants.userId);
        JsonObject info = TestServer.get("oauth2/tokeninfo?access_token=" + token);
        assertEquals("invalid_token", info.get("error").getAsString());
    }
}
