/*
 * Plays the first-run path end to end and prints each step: launch StartActivity, wait for the
 * spinner to go, print the screen, tap login, answer the account picker with fixed account data,
 * type a referral code if the app asks for one, then open the activity StartActivity started.
 * Every wait goes through await, which prints new toasts while polling, with toastsShown counting
 * those already printed. Screen dumps come from describe, which walks the view tree depth-first. A
 * failure while building MainActivity is printed as one line instead of ending the run.
 */
package com.alrovia.videoview.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrovia.videoview.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.TestServer;

/**
 * The README's start command: `mvn -q test -Dtest=StartLauncher`. Starts the stand-in server and
 * launches StartActivity under Robolectric, the host. It plays a user (taps, typing) and the
 * device's own parts: Google's account picker, answered with a made-up account, and starting the
 * activity the app asks for. It prints what each screen shows as the app moves on. Not a test:
 * its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceDrm.class)
public class StartLauncher {
    static final String ACCOUNT_ID = "100000000000000000077";
    static final String ACCOUNT_EMAIL = "dana@example.com";
    static final String ACCOUNT_NAME = "Dana Example";
    static final String SERVER_AUTH_CODE = "auth-dana";
    /**
     * StartActivityTest shows the server accepting this code.
     */
    static final String REFERRAL_CODE = "ALICE100";

    /**
     * Toasts printed so far; a shown count above this means a new one.
     */
    int toastsShown;

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void run() {
        // tearDown stops the server even if the run throws after this.
        TestServer.start();
        say("Stand-in server at " + TestServer.server.url() + ", remote config at "
                + System.getProperty(TestServer.REMOTE_CONFIG_URL));

        say("User opens VideoView from the launcher");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Once the spinner is gone, the dump shows the buttons the user can choose from.
        await(() -> start.binding.progressBar.getVisibility() != View.VISIBLE);
        show("StartActivity", start.getWindow().getDecorView());

        say("User taps \"" + start.binding.loginButton.getText() + "\"");
        start.binding.loginButton.performClick();
        ShadowActivity.IntentForResult request = SignInHost.pendingRequest(start);
        say("Google account picker (host): " + ACCOUNT_NAME + " <" + ACCOUNT_EMAIL + ">, grants "
                + scopes(start) + ", server auth code " + SERVER_AUTH_CODE);
        SignInHost.answer(start, request, ACCOUNT_ID, ACCOUNT_EMAIL, ACCOUNT_NAME, SERVER_AUTH_CODE);

        // A new account may get the referral dialog or go straight on; either a showing dialog or
        // a started activity ends the wait.
        await(() -> dialogShowing() || shadowOf(start).peekNextStartedActivity() != null);
        if (dialogShowing()) {
            Dialog referral = ShadowDialog.getLatestDialog();
            show("Referral dialog", referral.getWindow().getDecorView());
            EditText code = referral.findViewById(R.id.et_code);
            say("User types " + REFERRAL_CODE + " and taps \""
                    + ((Button) referral.findViewById(R.id.dialog_btn_submit)).getText() + "\"");
            code.setText(REFERRAL_CODE);
            referral.findViewById(R.id.dialog_btn_submit).performClick();
            await(() -> shadowOf(start).peekNextStartedActivity() != null);
        }
        toasts();

        Intent next = shadowOf(start).getNextStartedActivity();
        say("StartActivity starts " + next.getComponent().getShortClassName() + " (screen "
                + next.getIntExtra("screen", 0) + ")" + (start.isFinishing() ? " and finishes" : ""));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The always-true condition lets the main screen's start-up work run before it is
            // dumped.
            await(() -> true);
            show("MainActivity", main.findViewById(R.id.toolbar_content));
            BottomNavigationView tabs = main.findViewById(R.id.bottom_nav);
            say("  tab: " + tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle());
        } catch (RuntimeException | LinkageError e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            say("MainActivity could not be shown here: " + cause);
        }
    }

    static String scopes(StartActivity start) {
        List<String> scopes = new ArrayList<>();
        for (com.google.android.gms.common.api.Scope scope : start.googleSignInOptions.getScopeArray()) {
            scopes.add(scope.getScopeUri());
        }
        return String.join(" ", scopes);
    }

    static boolean dialogShowing() {
        // Only a dialog still showing counts, so an earlier dismissed one doesn't end a wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Lets the app run until the condition holds, printing the toasts it shows meanwhile. */
    void await(BooleanSupplier condition) {
        TestServer.waitFor(() -> {
            toasts();
            return condition.getAsBoolean();
        });
        toasts();
    }

    void toasts() {
        // Only the latest toast's text can be read, so when several appear between checks, only
        // the last is printed and the count jumps past the rest.
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            say("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void show(String screen, View root) {
        say("[" + screen + "]");
        describe(root);
    }

    /** The visible views that show something: texts, buttons, fields, the logo and spinners. */
    static void describe(View view) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button both extend TextView, so they are tested first; reordering would
        // print fields and buttons as plain text.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            say("  field: \"" + field.getText() + "\" (hint: " + field.getHint() + ")");
        } else if (view instanceof Button) {
            say("  button: [" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out of the dump.
            if (text.length() > 0) {
                say("  text: " + text);
            }
        } else if (view instanceof ProgressBar) {
            say("  spinner");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && view.getContentDescription() != null) {
            // An image prints only when it has both a drawable and a content description.
            say("  image: " + view.getContentDescription());
        }
        // Children are described after their parent and in order, giving a depth-first dump.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i));
            }
        }
    }

    static void say(String line) {
        System.out.println(line);
    }
}
