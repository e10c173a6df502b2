/*
 * Runs StartActivity under Robolectric with the test server started before each test and a DRM
 * shadow that answers a fixed device id, then drives it like a user: tapping the login and start
 * buttons, answering the account picker through SignInHost, and typing into dialogs. Helpers wait
 * on the app through TestServer.waitFor, then read what it started from Robolectric's record of
 * started intents and what it showed from the latest dialog and toast. Preferences written before
 * launch, such as a stored user id, decide whether the screen offers sign-in or the start button.
 */
package com.alrovia.videoview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alrovia.videoview.R;
import com.alrovia.videoview.utils.AlarmReceiver1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.util.AppConstants;
import app.util.PrefsHelper;
import testsupport.TestServer;

/**
 * The start flow as a user drives it: StartActivity against the stand-in server, with Google's
 * account picker answered by SignInHost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceDrm.class)
public class StartActivityTest {
    /**
     * Account ids the server knows; starting with the second one stored gets a multiple-device
     * refusal, as anAccountBoundToAnotherDeviceIsSignedOut asserts.
     */
    static final String ALICE = "100000000000000000001";
    static final String CAROL = "100000000000000000003";

    Context context;

    @Before
    public void setUp() {
        TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // The flag is static, so without this reset a test that sets it would leave DRM
        // unsupported for every later test in the same run.
        ShadowDeviceDrm.unsupported = false;
    }

    /**
     * setup runs create, start and resume; the activity comes back without waiting for any server
     * call.
     */
    StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    StartActivity launchToSignInButton() {
        StartActivity activity = launch();
        // With no stored user id, the login button showing means the start-up server calls have
        // finished.
        TestServer.waitFor(() -> activity.binding.loginButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * The sign-in intent is taken from those the activity started for a result; request code 100
     * is the one the activity matches the answer against.
     */
    void signIn(StartActivity activity, String id, String email, String name, String authCode) {
        activity.binding.loginButton.performClick();
        ShadowActivity.IntentForResult request = SignInHost.pendingRequest(activity);
        assertEquals(100, request.requestCode);
        SignInHost.answer(activity, request, id, email, name, authCode);
    }

    /**
     * Polls until the activity has started another one, then takes and removes that intent, so a
     * second call waits for the next start.
     */
    static Intent waitForStarted(StartActivity activity) {
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the first showing dialog that isn't previous; passing the dialog just handled lets a
     * test wait for the one the app opens after a wrong code or a retry.
     */
    static Dialog waitForNewDialog(Dialog previous) {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        // android.R.id.message is the TextView an AlertDialog fills from its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void firstStartAppliesRemoteConfigRegistersForPushAndOffersSignIn() {
        StartActivity activity = launchToSignInButton();

        assertEquals(View.GONE, activity.binding.startButton.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Remote config points the app at the test server, so both URLs are the server root plus
        // "api/" and "oauth2/token".
        assertEquals(TestServer.server.url() + "api/", AppConstants.baseUrl);
        assertEquals(TestServer.server.url() + "oauth2/token", AppConstants.tokenUrl);
        // The push player id can arrive after the login button, so the test waits for it before
        // comparing it with the stored copy.
        TestServer.waitFor(() -> !AppConstants.playerId.isEmpty());
        assertEquals(AppConstants.playerId, PrefsHelper.getString(context, "Player-id", ""));
    }

    @Test
    public void signingInExchangesTheCodeLoadsTheProfileAndOpensMain() {
        StartActivity activity = launchToSignInButton();

        signIn(activity, ALICE, "alice@example.com", "Alice", "auth-alice-cooks");

        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Screen 1 makes MainActivity open on its earn tab.
        assertEquals(1, next.getIntExtra("screen", 0));
        assertTrue(activity.isFinishing());
        // The token comes from the server's exchange of the given auth code.
        assertTrue(PrefsHelper.getString(context, "ACCESS_TOKEN", "").startsWith("ya29.standin-access-"));
        assertEquals("500", PrefsHelper.getString(context, "total-coin", ""));
        // [42, -17, 99, ...]: its digits, cut to ten
        assertEquals("4217995731", AppConstants.deviceId);
    }

    @Test
    public void anAccountWithoutAPhotoSignsIn() {
        StartActivity activity = launchToSignInButton();
        activity.binding.loginButton.performClick();
        SignInHost.answer(activity, SignInHost.pendingRequest(activity), ALICE, "alice@example.com", "Alice",
                "auth-alice-cooks", null);

        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        // With a null photo URL the stored value is the empty string, not the "none" default, so
        // the key is still written.
        assertEquals("", PrefsHelper.getString(context, "profile-pic", "none"));
    }

    @Test
    public void aDeviceWithoutTheDrmIdStillStarts() {
        // Makes the MediaDrm constructor throw, so the device id stays empty and start-up still
        // reaches the login button without a spinner.
        ShadowDeviceDrm.unsupported = true;
        StartActivity activity = launchToSignInButton();
        assertEquals("", AppConstants.deviceId);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void appDataWithoutTheFeaturedAppGoesOnToTheProfile() {
        // Without feature_app the start button goes on to the profile and MainActivity with no
        // popup step.
        TestServer.server.appData().remove("feature_app");
        // A stored user id makes the screen offer the start button rather than sign-in.
        PrefsHelper.putString(context, "User-id", ALICE);
        StartActivity activity = launch();
        TestServer.waitFor(() -> activity.binding.startButton.getVisibility() == View.VISIBLE);

        activity.binding.startButton.performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aNewUserGetsTheReferralDialogThatRefusesEmptyAndWrongCodes() {
        StartActivity activity = launchToSignInButton();
        // An id the server has no user for signs in as a new user, who is offered the referral
        // dialog.
        signIn(activity, "100000000000000000042", "dave@example.com", "Dave", "auth-dave");
        Dialog dialog = waitForNewDialog(null);

        // An empty code only toasts; the dialog stays open.
        dialog.findViewById(R.id.dialog_btn_submit).performClick();
        TestServer.waitFor(() -> "Enter referral code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_code)).setText("NOPE42");
        dialog.findViewById(R.id.dialog_btn_submit).performClick();
        // A wrong code closes the dialog and shows a new one, so the test follows the replacement.
        Dialog again = waitForNewDialog(dialog);
        assertEquals("Wrong Referal Code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        ((EditText) again.findViewById(R.id.et_code)).setText(" ALICE100 ");
        again.findViewById(R.id.dialog_btn_submit).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Referral applied: you earned 50 coins", ShadowToast.getTextOfLatestToast());
        assertEquals("150", PrefsHelper.getString(context, "total-coin", ""));
        // IS_REFERRED is read straight from the app's named preferences file.
        assertTrue(context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).getBoolean("IS_REFERRED", false));
    }

    @Test
    public void skippingTheReferralOpensMain() {
        StartActivity activity = launchToSignInButton();
        signIn(activity, "100000000000000000043", "erin@example.com", "Erin", "auth-erin");
        Dialog dialog = waitForNewDialog(null);

        // Skip closes the dialog at once and opens MainActivity without sending a code.
        dialog.findViewById(R.id.dialog_btn_skip).performClick();

        assertFalse(dialog.isShowing());
        Intent main = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The first launch is carried through MainActivity before the app is started a second
        // time.
        Robolectric.buildActivity(MainActivity.class, main).setup();

        // the next start goes straight to the main screen
        StartActivity again = launch();
        TestServer.waitFor(() -> again.binding.startButton.getVisibility() == View.VISIBLE);
        again.binding.startButton.performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
        // The latest dialog is still the skipped referral dialog, so the second start showed no
        // new one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineStartShowsTheRetryDialogUntilTheNetworkIsBack() {
        // Going offline before launch makes setup show the no-internet dialog right away, so no
        // wait is needed to find it.
        setOnline(false);
        StartActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet available!!", message(dialog));

        // Retrying while still offline replaces the dialog with one of the same message; only once
        // online does retry move on to the login button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = (AlertDialog) waitForNewDialog(dialog);
        assertEquals("No internet available!!", message(again));

        setOnline(true);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> activity.binding.loginButton.getVisibility() == View.VISIBLE);
        assertFalse(again.isShowing());
    }

    @Test
    public void aFailedConfigFetchOffersRetry() {
        // The remote config address is read from this system property; the old value is kept to
        // put back, and a path the server doesn't serve makes the fetch fail.
        String url = System.getProperty(TestServer.REMOTE_CONFIG_URL);
        System.setProperty(TestServer.REMOTE_CONFIG_URL, TestServer.server.url() + "no-such-config");
        StartActivity activity = launch();
        AlertDialog dialog = (AlertDialog) waitForNewDialog(null);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.loginButton.getVisibility());

        // Restoring the address before retry lets the second fetch succeed.
        System.setProperty(TestServer.REMOTE_CONFIG_URL, url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> activity.binding.loginButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAccountBoundToAnotherDeviceIsSignedOut() {
        // With this account stored, tapping start brings the server's refusal; the app then clears
        // the stored and in-memory user id and swaps the start button for login.
        PrefsHelper.putString(context, "User-id", CAROL);
        PrefsHelper.putString(context, "email-id", "carol@example.com");
        StartActivity activity = launch();
        TestServer.waitFor(() -> activity.binding.startButton.getVisibility() == View.VISIBLE);

        activity.binding.startButton.performClick();
        Dialog dialog = waitForNewDialog(null);

        assertTrue(message(dialog).contains("Multiple device"));
        assertEquals(View.VISIBLE, activity.binding.loginButton.getVisibility());
        assertEquals(View.GONE, activity.binding.startButton.getVisibility());
        assertEquals("", PrefsHelper.getString(context, "User-id", ""));
        assertEquals("", AppConstants.userId);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void theUpdatePopupOpensTheFeaturedAppsLink() {
        // show_popup makes the start button show the update dialog, whose OK button opens the
        // featured app's store page.
        TestServer.server.appData().getAsJsonObject("feature_app").addProperty("show_popup", true);
        PrefsHelper.putString(context, "User-id", ALICE);
        StartActivity activity = launch();
        TestServer.waitFor(() -> activity.binding.startButton.getVisibility() == View.VISIBLE);

        activity.binding.startButton.performClick();
        Dialog dialog = waitForNewDialog(null);
        assertEquals("A new version of the app is available.",
                ((TextView) dialog.findViewById(R.id.et_code)).getText().toString());
        dialog.findViewById(R.id.dialog_btn_ok).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alrovia.videoview.pro", view.getDataString());
    }

    @Test
    public void theDailyReminderIsSetFor2030AndOpensTheApp() {
        // The reminder alarm is set during launch, before any server call is awaited.
        launch();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // 20:30 is read from the trigger time through a Calendar in the default time zone.
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver1.class.getName(), broadcast.getComponent().getClassName());
        // Robolectric doesn't fire the alarm, so the receiver is run with its saved intent; the
        // first notification it posts must open StartActivity.
        new AlarmReceiver1().onReceive(context, broadcast);

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
    }
}
