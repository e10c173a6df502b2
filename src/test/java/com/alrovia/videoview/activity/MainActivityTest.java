/*
 * Drives MainActivity under Robolectric against the test server, with an account stored as signed
 * in before each test so the screen loads that account's coins and referral code. Each test opens
 * the activity with a "screen" extra that picks its first destination, lets pending work run
 * through TestServer.waitFor, then checks the navigation destination, toolbar title and views. The
 * banner test instead goes through StartActivity, so the server's show_banner_ad flag reaches
 * MainActivity through the start flow.
 */
package com.alrovia.videoview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.alrovia.videoview.R;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used both to store the signed-in account and to address the intents that open MainActivity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        // The 500-coin total and the referral code in the share text asserted below are what the
        // server holds for this account id.
        TestServer.signIn(context, "100000000000000000001", "alice@example.com");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The extra picks the first destination: 1 lands on the earn tab and 3 on the campaign tab, as
     * the tests below assert.
     */
    private MainActivity open(int screen) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", screen)).setup().get();
        // The condition holds at once; the call is here for the pending work it lets run before
        // the caller reads the views.
        TestServer.waitFor(() -> true);
        return activity;
    }

    @Test
    public void opensOnTheEarnTabWithTheStoredCoinTotal() {
        MainActivity activity = open(1);
        assertEquals(R.id.earnCoinFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("500", activity.coinTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.bottomNav.getVisibility());
    }

    @Test
    public void tabsMenuIconShareAndBackMoveBetweenScreens() {
        MainActivity activity = open(3);
        assertEquals(R.id.campaignFragment, activity.navController.getCurrentDestination().getId());

        activity.binding.bottomNav.setSelectedItemId(R.id.orderFragment);
        TestServer.waitFor(() -> true);
        assertEquals(R.id.orderFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("Promote", activity.titleView.getText().toString());

        // The menu icon leads to the menu destination and retitles the toolbar.
        activity.menuIcon.performClick();
        TestServer.waitFor(() -> true);
        assertEquals(R.id.menuFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("Menu", activity.titleView.getText().toString());

        // No control is tapped to reach the refer-earn screen, so the test navigates by action id
        // and waits until that destination shows the back button.
        activity.navController.navigate(R.id.action_menuFragment_to_referEarnFragment);
        TestServer.waitFor(() -> activity.backButton.getVisibility() == View.VISIBLE);
        activity.backButton.performClick();
        TestServer.waitFor(() -> true);
        assertEquals(R.id.menuFragment, activity.navController.getCurrentDestination().getId());

        activity.shareIcon.performClick();
        // Robolectric records the started intent instead of opening another app; its text must
        // carry the signed-in account's referral code.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ALICE100"));
    }

    /** Starts the app as a signed-in user does, with the server's banner flag set, and opens the main screen. */
    private MainActivity startWithBannerFlag(boolean showBanner) {
        // The flag is set in the server's app data before StartActivity fetches it, so it reaches
        // MainActivity only through the start flow.
        TestServer.server.appData().getAsJsonObject("app_data").addProperty("show_banner_ad", showBanner);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestServer.waitFor(() -> start.binding.startButton.getVisibility() == View.VISIBLE);
        start.binding.startButton.performClick();
        // The intent StartActivity started is given to a new MainActivity, so whatever
        // StartActivity put in it reaches the main screen.
        return Robolectric.buildActivity(MainActivity.class, StartActivityTest.waitForStarted(start)).setup().get();
    }

    @Test
    public void theBannerShowsOnlyWhenTheAppDataAsksForIt() {
        // The flow runs twice, once per flag value; with false the container is hidden and holds
        // no banner view.
        FrameLayout banner = startWithBannerFlag(true).findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        banner = startWithBannerFlag(false).findViewById(R.id.banner_container);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }
}
