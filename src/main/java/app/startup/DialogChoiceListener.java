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
        StartActivity startActivity = this.activity;
        int action = this.action;
        if (AppUtils.isNetworkAvailable(startActivity)) {
            dialogInterface.dismiss();
            if (action == 0) {
                startActivity.fetchRemoteConfig();
            } else if (action == 1) {
                startActivity.binding.loginButton.performClick();
            } else if (action == 2) {
                startActivity.binding.signedInButton.performClick();
            } else if (action == 3) {
                startActivity.fetchUserProfile();
            } else if (action == 4) {
                startActivity.showReferralDialog();
            } else if (action == 5) {
                startActivity.startServerLogin();
            }
        } else if (action == 0) {
            startActivity.showNoInternetDialog(0);
        } else if (action == 1) {
            startActivity.showNoInternetDialog(1);
        } else if (action == 2) {
            startActivity.showNoInternetDialog(2);
        } else if (action == 3) {
            startActivity.showNoInternetDialog(3);
        } else if (action == 4) {
            startActivity.showNoInternetDialog(4);
        } else if (action == 5) {
            startActivity.showNoInternetDialog(5);
        }
    }

    public DialogChoiceListener(StartActivity startActivity, int action) {
        this.activity = startActivity;
        this.action = action;
    }
}
