/*
 * Tests the Menu tab of MainActivity (the "screen" extra set to 5) with the ALICE user signed in,
 * against TestServer, which is started before and stopped after every test. The static helpers
 * openMenu and current open the activity and return the nav host's primary navigation fragment,
 * idling the looper so navigation has finished. Button taps go through click, which returns the
 * next activity intent recorded by the shadow application. One test checks the link intents, one
 * checks that logout clears the session in AppConstants and PrefsHelper, and one checks the two
 * answers of the exit dialog.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppConstants;
import app.util.PrefsHelper;
import testsupport.TestServer;

/**
 * The Menu tab: the signed-in user's profile, the link buttons, logout and the exit question.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    /**
     * Seeded user id; the menu shows the name and email that belong to this signed-in user.
     */
    static final String ALICE = "100000000000000000001";
    private final Application context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Alice signed in, MainActivity opened on the Menu tab as StartActivity opens it. */
    static MainActivity openMenu(Application context) {
        TestServer.signIn(context, ALICE, "alice@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", 5)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Idles first so pending navigation has run before the primary navigation fragment is read.
     */
    static Fragment current(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Each call takes the oldest activity start the shadow application has recorded, so one
     * started intent per click is read; it returns null if the click started nothing.
     */
    private Intent click(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void showsTheSignedInUserAndEachLinkButtonOpensItsPage() {
        activity = openMenu(context);
        MenuFragment menu = (MenuFragment) current(activity);
        assertEquals("alice", menu.binding.profileName.getText().toString());
        assertEquals("alice@example.com", menu.binding.profileEmail.getText().toString());

        Intent email = click(menu.binding.emailButton);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@videoview.example?subject=VideoView", email.getDataString());
        Intent rate = click(menu.binding.rateButton);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.alrovia.videoview", rate.getDataString());
        // No Facebook app here, so the profile opens as a web page.
        assertEquals("https://www.facebook.com/sampleprofile", click(menu.binding.facebookButton).getDataString());
        // Nor an Instagram app: once starting the app link fails, the web page opens instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "BrowserActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleprofile")), browser);
        shadowOf(context).checkActivities(true);
        assertEquals("https://www.instagram.com/sampleprofile", click(menu.binding.instagramButton).getDataString());
    }

    @Test
    public void logoutEndsTheSessionAndTheStartScreenOffersSignInAgain() {
        activity = openMenu(context);
        MenuFragment menu = (MenuFragment) current(activity);
        Intent start = click(menu.binding.logoutButton);

        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        // Logout empties the in-memory user id and both stored preference keys, so the test checks
        // all three against "".
        assertEquals("", AppConstants.userId);
        assertEquals("", PrefsHelper.getString(context, "User-id", ""));
        assertEquals("", PrefsHelper.getString(context, "email-id", ""));
        // The intent that was returned is used to build StartActivity, which should then show its
        // login button for a signed-out user.
        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        TestServer.waitFor(() -> startActivity.binding.loginButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backAsksBeforeExitingAndYesClosesTheApp() {
        activity = openMenu(context);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // On this dialog the negative button keeps the app open and the positive button finishes
        // the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
