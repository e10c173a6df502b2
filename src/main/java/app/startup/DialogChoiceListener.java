/*
 * Reruns one step of StartActivity from a dialog button, chosen by the action code fixed at
 * construction. The codes match those the startup listeners pass to showNoInternetDialog, such as
 * 1 from the sign-in button, 2 from the start button and 4 from the referral submit.
 */
package app.startup;

import android.content.DialogInterface;

import app.common.AppUtils;

import com.alrovia.videoview.activity.StartActivity;

/**
 * Action codes: 0 fetch config, 1 login button, 2 signed-in button, 3 profile fetch, 4 referral
 * dialog, 5 server login. Other codes do nothing.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StartActivity activity;

    // Retries the failed action when a connection is available, otherwise shows the dialog again
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (AppUtils.isNetworkAvailable(activity)) {
            // The dialog closes only on this path; offline, a fresh no-internet dialog is shown
            // with the same code, so the user stays in the retry loop.
            dialogInterface.dismiss();
            if (action == 0) {
                activity.fetchRemoteConfig();
            } else if (action == 1) {
                // Codes 1 and 2 go through performClick, so whatever click listener the button has
                // runs again.
                activity.binding.loginButton.performClick();
            } else if (action == 2) {
                activity.binding.startButton.performClick();
            } else if (action == 3) {
                activity.fetchUserProfile();
            } else if (action == 4) {
                activity.showReferralDialog();
            } else if (action == 5) {
                activity.startServerLogin();
            }
        } else if (action == 0) {
            activity.showNoInternetDialog(0);
        } else if (action == 1) {
            activity.showNoInternetDialog(1);
        } else if (action == 2) {
            activity.showNoInternetDialog(2);
        } else if (action == 3) {
            activity.showNoInternetDialog(3);
        } else if (action == 4) {
            activity.showNoInternetDialog(4);
        } else if (action == 5) {
            activity.showNoInternetDialog(5);
        }
    }

    public DialogChoiceListener(StartActivity startActivity, int action) {
        this.activity = startActivity;
        this.action = action;
    }
}
