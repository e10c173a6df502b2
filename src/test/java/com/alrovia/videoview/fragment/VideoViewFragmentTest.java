/*
 * Robolectric tests of the watch-to-earn screen, with Bob signed in and the UnityAds recorders
 * cleared before each test. open fetches Bob's earn-by-view list from the server and navigates
 * from the Earn screen to the video at a position. The tests then drive the player's play, end and
 * error calls and advance time with the main looper. They check coins, toasts, the next video and
 * the ads recorded. View counts are read from Alice's profile through order, which looks up her
 * view orders.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.EarnViewResponse;
import com.android.billingclient.api.BillingClient;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.player.api.PlayerApi;
import app.util.AppConstants;
import app.util.PrefsHelper;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class VideoViewFragmentTest {
    static final String ALICE = "100000000000000000001";
    static final String BOB = "100000000000000000002";
    /**
     * Carol's id is used only to read her Earn list after a video is reported.
     */
    static final String CAROL = "100000000000000000003";
    final Context context = RuntimeEnvironment.getApplication();
    MainActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn(context, BOB, "bob@example.com");
        // shown and readyPlacements are static collections, so they are emptied before each test
        // and the ad test counts from zero.
        UnityAds.shown.clear();
        UnityAds.readyPlacements.clear();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Bob's Earn list as the server gives it: orders 1 (aliceVid001, 45 s), 2 (aliceVid002), 5 (carolVid001). */
    static ArrayList<EarnViewResponse.PostItem> earnList(String userId) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        JsonObject answer = TestServer.post("api/post/earn-by-view", body, Map.of());
        return new ArrayList<>(new Gson().fromJson(answer, EarnViewResponse.class).getResponseData().getPost().getPost());
    }

    /** Opens the watch screen as a tap on the position-th video of the Earn list does; waits for the player. */
    VideoViewFragment open(int position) {
        // A new activity is built on every call; the ad test opens twice and the field then points
        // at the second one.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", 1)).setup().get();
        Bundle bundle = new Bundle();
        bundle.putSerializable("posts", earnList(BOB));
        bundle.putSerializable("position", position);
        activity.navController.navigate(R.id.action_earnCoinFragment_to_videoViewFragment, bundle);
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        VideoViewFragment fragment = (VideoViewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The player is set asynchronously, so tests wait for it before driving it.
        TestServer.waitFor(() -> fragment.player != null);
        return fragment;
    }

    static YouTubePlayerSupportFragmentX.Player player(VideoViewFragment fragment) {
        return (YouTubePlayerSupportFragmentX.Player) fragment.player;
    }

    /** One of Alice's view orders as her Campaign screen sees it. */
    static JsonObject order(int orderId) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", ALICE);
        body.addProperty("email_id", "");
        body.addProperty("player_id", "");
        JsonArray views = TestServer.post("api/user/get-profile", body, Map.of()).getAsJsonObject("response_data")
                .getAsJsonObject("user").getAsJsonArray("view_status");
        for (JsonElement view : views) {
            if (view.getAsJsonObject().get("order_id").getAsInt() == orderId) {
                return view.getAsJsonObject();
            }
        }
        // An order missing from Alice's view_status fails the test with an AssertionError.
        throw new AssertionError("no order " + orderId);
    }

    @Test
    public void watchedVideoCountsAndTheCoinTotalRises() {
        VideoViewFragment fragment = open(0);
        assertEquals("aliceVid001", player(fragment).videoId);
        fragment.playerFragment.playButton.performClick();
        // Ten seconds in, the 45-second video is still within the countdown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // a video shorter than the countdown starts over when it ends, and the countdown goes on
        player(fragment).end();
        assertTrue(player(fragment).isPlaying());

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Bob's 250 coins plus 5 makes 255; order 1 goes from 3 received views to 4, and the next
        // video is loaded paused.
        TestServer.waitFor(() -> activity.coinTextView.getText().toString().equals("255"));
        assertEquals("You earned 5 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order(1).get("received_views").getAsInt());
        assertEquals("aliceVid002", player(fragment).videoId);
        assertFalse(player(fragment).isPlaying());
    }

    @Test
    public void offlineAtTheEndAsksToRetryAndRetrySubmitsTheView() {
        VideoViewFragment fragment = open(0);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The current network is saved so it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        fragment.playerFragment.playButton.performClick();
        // With no network when the countdown ends, the view cannot be sent and an AlertDialog asks
        // to retry.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        network.setActiveNetworkInfo(online);
        // Once the network is back, the positive button sends the view, which pays 5 coins and
        // closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> activity.coinTextView.getText().toString().equals("255"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nextMovesToTheFollowingVideoAndReloadsWhenTheListRunsShort() {
        VideoViewFragment fragment = open(0);
        // Next skips without counting: order 1 stays at 3 received views.
        fragment.binding.button.performClick();
        assertEquals("aliceVid002", player(fragment).videoId);
        assertEquals(3, order(1).get("received_views").getAsInt());

        // two left: the list is asked for again; nothing was watched, so it starts over
        fragment.binding.button.performClick();
        // The progress bar goes away once the reloaded list has arrived; it again holds three
        // posts, starting at aliceVid001.
        TestServer.waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(3, fragment.posts.size());
        assertEquals("aliceVid001", player(fragment).videoId);
    }

    @Test
    public void unplayableVideoIsReportedAndSkipped() {
        VideoViewFragment fragment = open(1);
        assertEquals("aliceVid002", player(fragment).videoId);
        // NOT_PLAYABLE skips to aliceVid001 and reports the video: order 2 no longer appears in
        // Carol's Earn list.
        player(fragment).reportError(PlayerApi.PlayerError.NOT_PLAYABLE);
        TestServer.waitFor(() -> "aliceVid001".equals(player(fragment).videoId));
        assertTrue(earnList(CAROL).stream().noneMatch(post -> post.getOrderId() == 2));

        // an unknown error records the view without coins
        player(fragment).reportError(PlayerApi.PlayerError.UNKNOWN);
        TestServer.waitFor(() -> "View recorded, no coins earned".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, order(1).get("received_views").getAsInt());
        TestServer.waitFor(() -> "carolVid001".equals(player(fragment).videoId));
    }

    @Test
    public void autoplayStaysOffUntilThePurchaseIsVerified() {
        VideoViewFragment fragment = open(0);
        // Without a purchase, the switch stays off, autoplay is not enabled, the next button stays
        // visible and nothing plays.
        fragment.binding.autoplaySwitch.performClick();
        TestServer.waitFor(() -> true);
        assertFalse(fragment.binding.autoplaySwitch.isOn());
        assertFalse(fragment.autoplayEnabled);
        assertEquals(View.VISIBLE, fragment.binding.button.getVisibility());
        assertFalse(player(fragment).isPlaying());

        // The billing client returns a purchase with this token, and the click starts its
        // verification; the wait ends when AppConstants.autoPlayOn is set.
        BillingClient.setTestPurchase("autoplay-token");
        fragment.binding.autoplaySwitch.performClick();
        TestServer.waitFor(() -> AppConstants.autoPlayOn);
        // Verification alone leaves the switch off; the next tap turns it on, hides the next
        // button and starts playing.
        assertFalse(fragment.binding.autoplaySwitch.isOn());
        fragment.binding.autoplaySwitch.performClick();
        assertTrue(fragment.binding.autoplaySwitch.isOn());
        assertEquals(View.GONE, fragment.binding.button.getVisibility());
        assertTrue(player(fragment).isPlaying());
    }

    @Test
    public void muteFollowsTheMusicVolume() {
        VideoViewFragment fragment = open(0);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The volume is set to 0, and the observer is then called directly as the system would
        // call it on the change; it checks the mute box.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        fragment.volumeObserver.onChange(false);
        assertTrue(fragment.binding.muteCheckBox.isChecked());

        // a tap on the mute box sets the volume; setting the box from code does not
        fragment.binding.muteCheckBox.setPressed(true);
        fragment.binding.muteCheckBox.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        fragment.binding.muteCheckBox.setPressed(false);
        fragment.binding.muteCheckBox.setChecked(true);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void videoAdEverySixthVideoUnlessAdsAreRemoved() {
        // Starting from a counter of 5, the first next shows no ad and the second shows one and
        // leaves the counter at 1.
        PrefsHelper.putInt(context, "adcounter", 5);
        VideoViewFragment fragment = open(0);
        fragment.binding.button.performClick();
        assertTrue(UnityAds.shown.isEmpty());
        fragment.binding.button.performClick();
        assertEquals(1, UnityAds.shown.size());
        assertEquals(1, PrefsHelper.getInt(context, "adcounter", 0));

        // With ads removed, a next from a counter of 6 shows no further ad, so shown stays at one.
        AppConstants.adsRemoved = true;
        PrefsHelper.putInt(context, "adcounter", 6);
        VideoViewFragment noAds = open(0);
        noAds.binding.button.performClick();
        assertEquals(1, UnityAds.shown.size());
    }
}
