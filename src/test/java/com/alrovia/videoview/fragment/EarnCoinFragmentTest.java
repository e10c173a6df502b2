/*
 * Tests the Earn tab (the "screen" extra set to 1) for a user signed in as u-dave, whose lists are
 * filled with orders from other users. Orders appear as channels on the subscribe tab and as
 * videos on the likes tab. TestServer is started before and stopped after every test. Tests wait
 * by polling the fragment's own fields: subscriberItems and postItems for the loaded rows,
 * followerRequested and likesRequested for requests still in flight, and likesNextRecNum and
 * hasMoreLikes for paging. Setting AppConstants.subscribeType to 2 before opening makes the screen
 * start on the videos. Taps are checked through a NavController whose fragment navigator only
 * records destinations, set on the static EarnCoinFragment.navController.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.AppConstants;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class EarnCoinFragmentTest {
    /**
     * Owner of the extra order placed in the paging test.
     */
    private static final String ALICE = "100000000000000000001";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can reach the radio buttons, the back dispatcher and the nav host after
     * opening.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn(context, "u-dave", "dave@example.com");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The cast relies on screen 1 making EarnCoinFragment the nav host's primary navigation
     * fragment; this helper does not idle the looper, so callers wait on the fragment's fields
     * instead.
     */
    private EarnCoinFragment openEarnTab() {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", 1)).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        return (EarnCoinFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Lays the list out 480 px wide and 10000 px tall so that all six rows get child views; titles
     * come back in child order, top first.
     */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * A "fragment" navigator that only records where it went, as the watch screens are other jobs.
     */
    @Navigator.Name("fragment")
    public static class RecordingNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Extras extras) {
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    /**
     * The navigator must be added before setGraph, because the graph's destinations are created by
     * the navigator that is registered under their name at that moment.
     */
    private static NavController recordingNavController(Context context) {
        NavController controller = new NavController(context);
        controller.getNavigatorProvider().addNavigator(new RecordingNavigator());
        controller.setGraph(R.xml.nav_graph);
        return controller;
    }

    @Test
    public void listsOtherUsersOrdersOnBothTabsAndATapOpensTheirScreen() {
        EarnCoinFragment fragment = openEarnTab();
        // subscribers on: the subscribe tab first, its two pages one after the other
        TestServer.waitFor(() -> fragment.subscriberItems != null && fragment.subscriberItems.size() == 6
                && !fragment.followerRequested);
        assertEquals(View.VISIBLE, fragment.binding.subscriberRecycler.getVisibility());
        assertEquals(View.GONE, fragment.binding.shimmerLayout.getVisibility());
        List<String> channels = titles(fragment.binding.subscriberRecycler);
        assertEquals(6, channels.size());
        assertTrue(channels.toString(), channels.containsAll(List.of("Alice Cooks", "Bob Bikes", "Carol Sings")));
        // The first channel row offers 20 coins.
        assertEquals("+20", ((TextView) fragment.binding.subscriberRecycler.getChildAt(0).findViewById(R.id.tv_coin)).getText());

        NavController controller = recordingNavController(context);
        // The fragment navigates through this static controller, so replacing it routes the tap to
        // the recording navigator.
        EarnCoinFragment.navController = controller;
        fragment.binding.subscriberRecycler.getChildAt(1).performClick();
        assertEquals(R.id.videoSubscriberFragment, controller.getCurrentDestination().getId());
        Bundle args = controller.getCurrentBackStackEntry().getArguments();
        // The tapped row's index goes out as "position", and the whole list goes out as "posts".
        assertEquals(1, args.getSerializable("position"));
        assertEquals(fragment.subscriberItems, args.getSerializable("posts"));

        activity.findViewById(R.id.radio_likes).performClick();
        TestServer.waitFor(() -> fragment.postItems.size() == 6 && !fragment.likesRequested);
        assertEquals(View.GONE, fragment.binding.subscriberRecycler.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.postRecycler.getVisibility());
        List<String> videos = titles(fragment.binding.postRecycler);
        assertTrue(videos.toString(), videos.containsAll(List.of("Five-minute tomato pasta", "Fixing a flat tyre",
                "Java streams in ten minutes")));
        assertEquals("+5", ((TextView) fragment.binding.postRecycler.getChildAt(0).findViewById(R.id.tv_coin)).getText());

        // Pops the recorded subscriber screen, so the next tap is recorded from the graph's
        // starting point.
        controller.popBackStack();
        fragment.binding.postRecycler.getChildAt(2).performClick();
        assertEquals(R.id.videoViewFragment, controller.getCurrentDestination().getId());
        args = controller.getCurrentBackStackEntry().getArguments();
        assertEquals(2, args.getSerializable("position"));
        assertEquals(fragment.postItems, args.getSerializable("posts"));
    }

    @Test
    public void aVideosAnswerAfterTheChannelsLeavesOnlyTheChannelsOnTheSubscribeTab() {
        EarnCoinFragment fragment = openEarnTab();
        TestServer.waitFor(() -> fragment.subscriberItems != null && fragment.subscriberItems.size() == 6
                && !fragment.followerRequested && fragment.postItems != null);

        // the videos' next page answers after the channels have been shown
        int cursor = fragment.likesNextRecNum;
        fragment.loadPosts();
        TestServer.waitFor(() -> fragment.likesNextRecNum != cursor);
        assertEquals(View.VISIBLE, fragment.binding.subscriberRecycler.getVisibility());
        assertEquals(View.GONE, fragment.binding.postRecycler.getVisibility());
    }

    @Test
    public void backFromAWatchedVideoLoadsTheListFromItsFirstPage() {
        // With subscribeType 2 the screen opens on the videos, so tapping the first row opens
        // VideoViewFragment through the real navigator.
        AppConstants.subscribeType = 2;
        EarnCoinFragment fragment = openEarnTab();
        TestServer.waitFor(() -> fragment.postItems != null && fragment.postItems.size() == 6 && !fragment.likesRequested);
        String watched = fragment.postItems.get(0).getVideoTitle();
        // Forces a layout so that child 0 exists to be clicked.
        titles(fragment.binding.postRecycler);
        fragment.binding.postRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        VideoViewFragment watch = (VideoViewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        TestServer.waitFor(() -> watch.player != null);
        watch.playerFragment.playButton.performClick();
        // Advances the main looper 60 seconds of simulated time so the watch can count as finished
        // and pay out 5 coins.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        TestServer.waitFor(() -> "You earned 5 coins".equals(ShadowToast.getTextOfLatestToast()));

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back returns to the list, which reloads from its first page and now has five rows,
        // without the video that was just watched.
        TestServer.waitFor(() -> titles(fragment.binding.postRecycler).size() == 5 && !fragment.likesRequested);
        List<String> videos = titles(fragment.binding.postRecycler);
        assertFalse(videos.toString(), videos.contains(watched));
    }

    @Test
    public void scrollingToTheEndOfTheListLoadsTheNextPage() {
        // A seventh video order, so two pages fill six rows and a third page holds this one.
        JsonObject order = new JsonObject();
        order.addProperty("user_id", ALICE);
        order.addProperty("video_id", "aliceVid001");
        order.addProperty("needed_views", 10);
        order.addProperty("video_name", "Pasta again");
        order.addProperty("thumbnail_url", "");
        order.addProperty("video_duration", "45");
        assertTrue(TestServer.post("api/post/get-view", order, Map.of()).get("status").getAsBoolean());
        AppConstants.subscribeType = 2;

        EarnCoinFragment fragment = openEarnTab();
        // two pages come at once, and the list says there is a third
        TestServer.waitFor(() -> fragment.postItems != null && fragment.postItems.size() == 6 && !fragment.likesRequested);
        assertTrue(fragment.hasMoreLikes);

        RecyclerView list = fragment.binding.postRecycler;
        list.smoothScrollToPosition(5);
        TestServer.waitFor(() -> {
            // Each poll advances the looper by 100 ms so the smooth scroll can move on and reach
            // the end that triggers the next page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fragment.postItems.size() == 7;
        });
        assertEquals("Pasta again", fragment.postItems.get(6).getVideoTitle());
        // After the seventh row arrives the list reports no further page.
        assertFalse(fragment.hasMoreLikes);
    }

    @Test
    public void subscribersOffStartsOnTheVideosAndShowsTheNoticeOnTheOtherTab() {
        AppConstants.subscribeType = 2;
        EarnCoinFragment fragment = openEarnTab();
        // The likes tab is checked from the start, and the channels are never loaded, so
        // subscriberItems stays null.
        assertEquals(R.id.radio_likes, fragment.binding.radioGroup.getCheckedRadioButtonId());
        TestServer.waitFor(() -> fragment.postItems != null && fragment.postItems.size() == 6);
        assertNull(fragment.subscriberItems);

        activity.findViewById(R.id.radio_follower).performClick();
        assertEquals(View.VISIBLE, fragment.binding.noticeText.getVisibility());
        assertEquals(View.GONE, fragment.binding.subscriberRecycler.getVisibility());
        assertEquals(View.GONE, fragment.binding.postRecycler.getVisibility());
    }

    @Test
    public void offlineShowsTheRetryDialogAndRetryLoadsOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Offline before the screen opens, so its first loads fail into the retry dialog.
        shadowOf(manager).setActiveNetworkInfo(null);

        EarnCoinFragment fragment = openEarnTab();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet available!!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // still offline: Retry shows the dialog again
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Retry while still offline closes that dialog and shows a new one, so a different
        // instance is expected.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        shadowOf(manager).setActiveNetworkInfo(online);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        // Once online, Retry closes the dialog and loads one page of three videos.
        TestServer.waitFor(() -> fragment.postItems != null && fragment.postItems.size() == 3);

        // the subscribers' load showed a dialog of its own; its Exit closes the app
        AlertDialog first = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(first.isShowing());
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
