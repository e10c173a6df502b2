/*
 * Tests the Campaign tab of MainActivity against TestServer, which is started before and stopped
 * after every test. Each test signs a user in and opens the activity with the "screen" extra set
 * to 3. It then takes the CampaignFragment from the nav host's primary navigation fragment and
 * waits until its refresh spinner stops. Rows are read by forcing a layout pass on a list. A
 * refresh is started by calling the SwipeRefreshLayout's own listener. The radio group switches
 * between the views list (recyclerView) and the subscriber list (secondRecyclerView), and an
 * empty-state container shows when there are no orders.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.util.AppConstants;
import testsupport.TestServer;

/**
 * The Campaign tab: the signed-in user's view and subscriber orders with their progress, from the
 * stand-in backend's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignFragmentTest {
    /**
     * User ids known to TestServer: ALICE has seeded orders, and BOB is used only to record a view
     * on one of them.
     */
    private static final String ALICE = "100000000000000000001";
    private static final String BOB = "100000000000000000002";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Signs in before the activity is built, so the first load runs for this user; the cast fails
     * unless screen 3 lands on CampaignFragment, and the looper is idled first so that navigation
     * has run.
     */
    private CampaignFragment open(String userId, String email) {
        TestServer.signIn(context, userId, email);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", 3)).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        return (CampaignFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Polls until the spinner is off, so a refresh must turn it on before this is called;
     * otherwise the wait could pass before the load even starts.
     */
    private static void waitForLoad(CampaignFragment fragment) {
        TestServer.waitFor(() -> !fragment.binding.refreshLayout.isRefreshing());
    }

    /** The progress line of each row the list shows, top first. */
    private static List<String> rows(RecyclerView list) {
        // RecyclerView only creates child views during layout, so the list is measured and laid
        // out first; 4000 px is tall enough for every row these tests expect, and rows past that
        // height would not be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_orders)).getText().toString());
        }
        return rows;
    }

    /**
     * SwipeRefreshLayout keeps its listener in the private field mListener, and
     * setRefreshing(true) does not call it, so the listener is read by reflection and invoked
     * directly after the spinner is turned on, as a pull gesture would do.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void ordersShowTheirProgressOnEachTabAndAViewRaisesItOnRefresh() throws Exception {
        // The extra order is placed before the screen opens, so the first load already holds three
        // orders: this new one needing 5 views, then the two seeded ones.
        TestServer.signIn(context, ALICE, "alice@example.com");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", ALICE);
        order.addProperty("video_id", "carolVid001");
        order.addProperty("video_name", "Java streams in ten minutes");
        order.addProperty("needed_views", 5);
        TestServer.post("api/post/get-view", order, Map.of());

        CampaignFragment fragment = open(ALICE, "alice@example.com");
        waitForLoad(fragment);
        // Newest first: the order just placed, then the seeded #2 and #1.
        assertEquals(Arrays.asList("Seen by 0 out of 5", "Seen by 0 out of 10", "Seen by 3 out of 20"),
                rows(fragment.binding.recyclerView));
        assertEquals(View.GONE, fragment.binding.container.getVisibility());

        // Switching to the subscriber tab hides the views list; the subscriber rows are sorted
        // because this test does not fix their order.
        fragment.binding.radioGroup.check(R.id.radio_follower);
        assertEquals(View.GONE, fragment.binding.recyclerView.getVisibility());
        List<String> subscribers = rows(fragment.binding.secondRecyclerView);
        subscribers.sort(null);
        assertEquals(Arrays.asList("Subscribe by 0 out of 15", "Subscribe by 2 out of 10"), subscribers);

        // A view by BOB on order 1, the oldest and therefore the third row, should raise it from 3
        // to 4 of 20 once the views tab is reloaded; the tab is switched back before the refresh
        // so that recyclerView is the list that gets read.
        JsonObject view = new JsonObject();
        view.addProperty("user_id", BOB);
        view.addProperty("order_id", 1);
        view.addProperty("add_coin", true);
        TestServer.post("api/post/set-view", view, Map.of());
        fragment.binding.radioGroup.check(R.id.radio_likes);
        pullToRefresh(fragment.binding.refreshLayout);
        waitForLoad(fragment);
        assertEquals("Seen by 4 out of 20", rows(fragment.binding.recyclerView).get(2));
    }

    @Test
    public void aRefreshThatFindsNoOrdersAnyMoreEmptiesBothTabs() throws Exception {
        CampaignFragment fragment = open(ALICE, "alice@example.com");
        waitForLoad(fragment);
        // Only the two seeded orders exist in this test.
        assertEquals(2, rows(fragment.binding.recyclerView).size());

        // the server now answers with no orders: the profile of a user who has placed none
        AppConstants.userId = "u-campaign-new";
        pullToRefresh(fragment.binding.refreshLayout);
        waitForLoad(fragment);
        assertEquals(View.VISIBLE, fragment.binding.container.getVisibility());
        assertEquals(View.GONE, fragment.binding.recyclerView.getVisibility());
        fragment.binding.radioGroup.check(R.id.radio_follower);
        assertEquals(View.GONE, fragment.binding.secondRecyclerView.getVisibility());
    }

    @Test
    public void withoutOrdersBothTabsShowTheEmptyState() {
        CampaignFragment fragment = open("u-campaign-new", "newbie@example.com");
        waitForLoad(fragment);
        assertEquals(View.VISIBLE, fragment.binding.container.getVisibility());
        assertEquals(View.GONE, fragment.binding.recyclerView.getVisibility());

        fragment.binding.radioGroup.check(R.id.radio_follower);
        assertEquals(View.VISIBLE, fragment.binding.container.getVisibility());
        assertEquals(View.GONE, fragment.binding.secondRecyclerView.getVisibility());
    }

    @Test
    public void offlineRefreshOffersRetryWhichLoadsOnceBackOnline() throws Exception {
        CampaignFragment fragment = open(ALICE, "alice@example.com");
        waitForLoad(fragment);
        // The active network is kept so it can be restored; with no active network the fragment
        // treats the device as offline and shows a retry dialog instead of loading.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        pullToRefresh(fragment.binding.refreshLayout);
        // The dialog is shown through the main looper, so the looper is idled before the dialog is
        // read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No internet available!!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Going back online before pressing Retry lets the retried load succeed and show the two
        // seeded rows again.
        shadowOf(manager).setActiveNetworkInfo(network);
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitForLoad(fragment);
        assertEquals(2, rows(fragment.binding.recyclerView).size());
    }
}
