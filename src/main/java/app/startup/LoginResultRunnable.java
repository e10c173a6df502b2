/*
 * Runs on the start screen once a login request has returned JSON. It first ends the loading
 * state. If the reply holds an access token, it stores both tokens in AppConstants and
 * preferences, swaps the login button for the start button and clicks it. Without an access token,
 * the login counts as failed: it signs out of the Google sign-in client, calls
 * PrefsHelper.clearPrefs and blanks the cached user fields.
 */
package app.startup;

import android.view.View;

import app.common.AppUtils;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.StartActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultRunnable implements Runnable {
    public final StartActivity activity;
    public final JSONObject response;

    public LoginResultRunnable(StartActivity startActivity, JSONObject response) {
        this.activity = startActivity;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.binding.iconImage.setVisibility(View.VISIBLE);
        this.activity.binding.progressBar.setVisibility(View.GONE);
        if (response.has("access_token")) {
            try {
                AppConstants.accessToken = response.getString("access_token");
                // The refresh token is optional; when it is missing, an empty string is stored.
                AppConstants.refreshToken = response.optString("refresh_token", "");
                PrefsHelper.putString(activity, "ACCESS_TOKEN", AppConstants.accessToken);
                PrefsHelper.putString(activity, "REFRESH_TOKEN", AppConstants.refreshToken);
                activity.binding.startButton.setVisibility(View.VISIBLE);
                activity.binding.loginButton.setVisibility(View.GONE);
                AppUtils.showToast(activity, "Successfully Login!!");
                // performClick runs the start button's own click handler, so a successful login
                // carries on as if the user had tapped Start.
                activity.binding.startButton.performClick();
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        } else {
            AppUtils.showToast(activity, "Something went wrong!!");
            // The user fields are blanked in memory as well as in preferences, so checks such as
            // userId.equals("") treat the user as logged out straight away.
            activity.googleSignInClient.signOut();
            PrefsHelper.clearPrefs(activity);
            AppConstants.userName = "";
            AppConstants.userEmail = "";
            AppConstants.userId = "";
            AppConstants.userPhone = "";
            AppConstants.userPhotoUrl = "";
        }
    }
}
