/*
 * Robolectric tests that drive the order screen through its bound views: a link is typed or taken
 * from the clipboard, views or subscribers are chosen, and submit is pressed. Each test then reads
 * the dialogs, toasts, coin text and preferences that follow. The test server is started before
 * each test and stopped after it. open signs a user in, builds MainActivity on screen 2 and finds
 * the fragment. The orders and last helpers then check what the server stored by reading the
 * user's profile and taking the newest entry of the view or subscriber list.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.GetViewResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.listeners.SubscriberOrderCallback;
import app.listeners.ViewOrderCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;
import retrofit2.Response;
import testsupport.TestServer;

/**
 * The Promote tab: a pasted YouTube link is checked, its details fetched from the stand-in YouTube
 * API, and the order placed at the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    /**
     * Alice's user id, used both to sign in and to read her profile; her balance at the start of
     * each test is 500, as the empty-total test shows.
     */
    private static final String ALICE = "100000000000000000001";
    /**
     * Application context shared by sign-in, the clipboard service and the preference reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept by open so tests can read the activity's coinTextView after the order is placed.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before every test, so the sign-in and the screen's requests made in open have a
        // server to reach.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Sign-in comes before the activity is built, so the screen starts with that user. Idling the
     * main looper lets the pending navigation finish before the lookup. The fragment is the
     * primary navigation fragment of the child manager of whatever sits in R.id.framelayout; the
     * cast fails if screen 2 shows something else.
     */
    private OrderFragment open(String userId, String email) {
        TestServer.signIn(context, userId, email);
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        return (OrderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The link is set before the click so the submit check sees it. subscribers true clicks
     * secondRadio, otherwise rb1 inside radioGroup, and the radio click selects that kind of
     * order.
     */
    private void submit(OrderFragment fragment, String link, boolean subscribers) {
        fragment.binding.urlInput.setText(link);
        (subscribers ? fragment.binding.secondRadio : fragment.binding.radioGroup.findViewById(R.id.rb1)).performClick();
        fragment.binding.submitButton.performClick();
    }

    /**
     * The latest dialog is captured first, and the wait only ends on a different dialog that is
     * showing, so an older dialog still on screen does not end the wait. It must be called before
     * the dialog appears, as after an asynchronous lookup; a dialog shown earlier would count as
     * "before" and never end the wait.
     */
    private Dialog waitForDialog() {
        Dialog before = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the standard android.R.id.message view, so it only fits plain alert dialogs; a custom
     * layout without that id gives a null pointer.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The user's orders as the server holds them (the profile's view or subscriber list). */
    private static JsonArray orders(String userId, String list) {
        // The body carries only user_id, and the device id goes in the mobiledeviceid header; list
        // picks view_status or subscriber_status_list out of the returned user.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        return TestServer.post("api/user/get-profile", body, Map.of("mobiledeviceid", AppConstants.deviceId))
                .getAsJsonObject("response_data").getAsJsonObject("user").getAsJsonArray(list);
    }

    /**
     * The newest order is taken as the last element; an empty array makes get(-1) throw.
     */
    private static JsonObject last(JsonArray orders) {
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void copiedVideoLinkOrderedForViewsReachesTheServerAndLowersTheCoins() {
        // The clipboard is filled before open because the screen copies it into the URL field as
        // it opens, which the next assertion checks.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.youtube.com/watch?v=aliceVid001"));
        OrderFragment fragment = open(ALICE, "alice@example.com");
        assertEquals("https://www.youtube.com/watch?v=aliceVid001", fragment.binding.urlInput.getText().toString());
        assertEquals("Get", fragment.binding.submitButton.getText().toString());

        // No radio is clicked, so the default order kind is used, and the order later shows up in
        // view_status.
        fragment.binding.submitButton.performClick();
        Dialog dialog = waitForDialog();
        // 500 coins at 8 a view buy 62 views, which the seek bar starts at.
        assertEquals("Five-minute tomato pasta", ((TextView) dialog.findViewById(R.id.video_title)).getText().toString());
        assertEquals("62", ((TextView) dialog.findViewById(R.id.tv_like)).getText().toString());
        // Each decrement takes one view off: 62 becomes 60, and 60 views at 8 coins cost 480.
        dialog.findViewById(R.id.btn_decrement).performClick();
        dialog.findViewById(R.id.btn_decrement).performClick();
        assertEquals("480", ((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString());
        dialog.findViewById(R.id.btn_okay).performClick();

        // The order reply arrives asynchronously, so the wait is on the coin text: 500 - 480 = 20,
        // which is then also in the stored total-coin preference.
        TestServer.waitFor(() -> "20".equals(activity.coinTextView.getText().toString()));
        assertEquals("20", PrefsHelper.getString(context, "total-coin", ""));
        JsonObject order = last(orders(ALICE, "view_status"));
        assertEquals("aliceVid001", order.get("video_id").getAsString());
        // 60 needed views matches the two decrements from 62.
        assertEquals(60, order.get("needed_views").getAsInt());
    }

    @Test
    public void videoLinkOrderedForSubscribersFetchesTheChannelAndReachesTheServer() {
        OrderFragment fragment = open(ALICE, "alice@example.com");
        // A youtu.be short link is accepted as well as a watch URL.
        submit(fragment, "https://youtu.be/bobVid00001", true);
        Dialog dialog = waitForDialog();
        // The dialog names the channel; 500 coins at 30 a subscriber buy 16.
        assertEquals("Bob Bikes", ((TextView) dialog.findViewById(R.id.video_title)).getText().toString());
        assertEquals("16", ((TextView) dialog.findViewById(R.id.tv_like)).getText().toString());
        // Increment at the affordable maximum has no effect: 17 subscribers would cost 510, more
        // than 500. The following decrement leaves 15, so the order costs 450 and the balance
        // becomes 50.
        dialog.findViewById(R.id.btn_increment).performClick();
        dialog.findViewById(R.id.btn_decrement).performClick();
        dialog.findViewById(R.id.btn_okay).performClick();

        TestServer.waitFor(() -> "50".equals(activity.coinTextView.getText().toString()));
        JsonObject order = last(orders(ALICE, "subscriber_status_list"));
        // The subscriber order stores the channel id and name fetched for the video, not the video
        // id.
        assertEquals("UCBobBikesChannel0000001", order.get("channel_id").getAsString());
        assertEquals("Bob Bikes", order.get("channel_name").getAsString());
        assertEquals(15, order.get("needed_subscriber").getAsInt());
    }

    @Test
    public void anOrderReplyWithAnEmptyCoinTotalKeepsTheStoredBalance() {
        OrderFragment fragment = open(ALICE, "alice@example.com");
        // The reply is built with Gson instead of fetched, and total_coins is an empty string.
        GetViewResponse reply = new Gson().fromJson(
                "{\"status\":true,\"message\":\"Order placed\",\"response_data\":{\"total_coins\":\"\"}}",
                GetViewResponse.class);

        // The callback is called directly with a null Call and a successful Response, so no
        // request is made; the stored balance and the coin text must both stay at 500.
        new SubscriberOrderCallback(fragment).onResponse(null, Response.success(reply));
        assertEquals("500", PrefsHelper.getString(context, "total-coin", ""));
        assertEquals("500", activity.coinTextView.getText().toString());

        // The view-order callback gets the same reply and must leave both the preference and
        // AppConstants.totalCoins at 500.
        new ViewOrderCallback(fragment).onResponse(null, Response.success(reply));
        assertEquals("500", PrefsHelper.getString(context, "total-coin", ""));
        assertEquals("500", AppConstants.totalCoins);
    }

    @Test
    public void aLinkNamingNoVideoIsRefusedAfterAnEarlierLookup() {
        OrderFragment fragment = open(ALICE, "alice@example.com");
        // A valid lookup is made and its dialog cancelled first, so that video's details are
        // already held when the next link is checked.
        submit(fragment, "https://www.youtube.com/watch?v=aliceVid001", false);
        waitForDialog().findViewById(R.id.btn_cancel).performClick();

        // A shorts URL is refused with the invalid-link message even after the earlier lookup, and
        // the submit button is visible again afterwards.
        submit(fragment, "https://www.youtube.com/shorts/bobVid00001", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Enter Valid Youtube Video Link", message(ShadowDialog.getLatestDialog()));
        assertEquals(View.VISIBLE, fragment.binding.submitButton.getVisibility());
    }

    @Test
    public void tooFewCoinsForTenSubscribersOpensTheBuyCoinDialog() {
        // A fresh user id whose balance is too small for ten subscribers, as the test name says.
        OrderFragment fragment = open("u-order-new", "newbie@example.com");
        submit(fragment, "https://www.youtube.com/watch?v=daveVid0001", true);
        ShadowLooper.idleMainLooper();
        // The buy-coin dialog is found in the fragment's child manager under the tag "tag", and
        // the server holds no subscriber order for the user.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("tag") instanceof BuyCoinDialogFragment);
        assertEquals(0, orders("u-order-new", "subscriber_status_list").size());
    }

    @Test
    public void channelForeignAndEmptyLinksGetTheirMessages() {
        OrderFragment fragment = open(ALICE, "alice@example.com");
        // A channel link with the views option gets its own message, not the generic invalid-link
        // one.
        submit(fragment, "https://www.youtube.com/channel/UCAliceCooksChannel00001", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Please paste youtube video link instead of channel link for boost views",
                message(ShadowDialog.getLatestDialog()));

        // A link outside YouTube gets the invalid-link message and also clears the URL field.
        submit(fragment, "https://vimeo.com/123456", true);
        ShadowLooper.idleMainLooper();
        assertEquals("Enter Valid Youtube Video Link", message(ShadowDialog.getLatestDialog()));
        assertEquals("", fragment.binding.urlInput.getText().toString());

        // An empty link is refused with the required-field message before any lookup.
        submit(fragment, "", false);
        ShadowLooper.idleMainLooper();
        assertEquals("Youtube URL required", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void nonEmbeddableAndPrivateVideosAreRefused() {
        OrderFragment fragment = open(ALICE, "alice@example.com");
        // A video that does not allow embedding opens a dialog with title_text and small_text, and
        // that text mentions allowing embedding; btn_ok closes it before the next link.
        submit(fragment, "https://www.youtube.com/watch?v=noEmbed0001", false);
        Dialog dialog = waitForDialog();
        assertNotNull(dialog.findViewById(R.id.title_text));
        assertTrue(((TextView) dialog.findViewById(R.id.small_text)).getText().toString().contains("Allow embedding"));
        dialog.findViewById(R.id.btn_ok).performClick();

        submit(fragment, "https://youtu.be/private0001", false);
        // A private video ends with a toast instead of a dialog, and the progress bar is hidden
        // again.
        TestServer.waitFor(() -> "Private or Blocked videos can't get views!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }
}
