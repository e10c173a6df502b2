/*
 * Resets the start screen after a failure: it brings back the icon instead of the progress bar,
 * shows a toast, signs out of Google, clears the stored preferences and blanks the cached user
 * fields.
 */
package app.startup;

import android.view.View;

import app.util.AppConstants;
import app.util.PrefsHelper;

import app.common.AppUtils;

import com.alrovia.videoview.activity.StartActivity;

public final class ErrorRecoveryRunnable implements Runnable {
    public final StartActivity activity;

    @Override
    public final void run() {
        activity.binding.iconImage.setVisibility(View.VISIBLE);
        activity.binding.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(activity, "Something went wrong!!");
        activity.googleSignInClient.signOut();
        PrefsHelper.clearPrefs(activity);
        // ConfigFetchListener checks the static userId before the preference, so both must be
        // cleared.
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
