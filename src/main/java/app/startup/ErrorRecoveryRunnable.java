package app.startup;

import android.view.View;

import app.util.AppConstants;
import app.util.PrefsHelper;

import app.common.AppUtils;

import com.alrovia.videoview.activity.StartActivity;

/**
 * Resets after a startup failure. It signs out through the client, clears all preferences and
 * empties the cached user fields, so the next attempt starts signed out.
 */
public final class ErrorRecoveryRunnable implements Runnable {
    public final StartActivity activity;

    @Override
    public final void run() {
        StartActivity startActivity = this.activity;
        startActivity.binding.contentView.setVisibility(View.VISIBLE);
        startActivity.binding.progressView.setVisibility(View.GONE);
        AppUtils.showToast(startActivity, "Something went wrong!!");
        startActivity.googleSignInClient.signOut();
        PrefsHelper.clearPrefs(startActivity);
        AppConstants.accessToken = "";
        AppConstants.userName = "";
        AppConstants.userId = "";
        AppConstants.userEmail = "";
        AppConstants.userPhotoUrl = "";
    }

    public ErrorRecoveryRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
