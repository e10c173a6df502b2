package app.startup;

import android.view.View;

import app.common.AppUtils;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.StartActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This runnable touches views, so it has to run on the main thread.
 */
public final class LoginResultRunnable implements Runnable {
    public final StartActivity activity;
    public final JSONObject response;

    public LoginResultRunnable(StartActivity startActivity, JSONObject response) {
        this.activity = startActivity;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The progress bar is hidden before the response is checked, so it goes away on both
        // success and failure.
        this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
        this.activity.binding.progressBar.setVisibility(View.GONE);
        StartActivity startActivity = this.activity;
        JSONObject jSONObject = this.response;
        // A response counts as a login only if it has access_token. Anything else clears the saved
        // prefs and the in-memory user fields.
        if (jSONObject.has("access_token")) {
            try {
                AppConstants.accessToken = jSONObject.getString("access_token");
                // A missing refresh token is stored as an empty string, not null.
                AppConstants.refreshToken = jSONObject.optString("refresh_token", "");
                PrefsHelper.putString(startActivity, "ACCESS_TOKEN", AppConstants.accessToken);
                PrefsHelper.putString(startActivity, "REFRESH_TOKEN", AppConstants.refreshToken);
                startActivity.binding.startButton.setVisibility(View.VISIBLE);
                startActivity.binding.loginButton.setVisibility(View.GONE);
                AppUtils.showToast(startActivity, "Successfully Login!!");
                // Clicking start here carries on at once, as if the user had pressed it.
                startActivity.binding.startButton.performClick();
            } catch (JSONException exc) {
                exc.printStackTrace();
            }
        } else {
            AppUtils.showToast(startActivity, "Something went wrong!!");
            startActivity.googleSignInClient.signOut();
            PrefsHelper.clearPrefs(startActivity);
            AppConstants.userName = "";
            AppConstants.userEmail = "";
            AppConstants.userId = "";
            AppConstants.userPhone = "";
            AppConstants.userPhotoUrl = "";
        }
    }
}
