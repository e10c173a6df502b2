/*
 * Starts the Google sign-in screen from the activity's client under request code 100, which
 * identifies the result in onActivityResult. Offline, it shows no-internet dialog code 1, whose
 * retry re-clicks the login button.
 */
package app.startup;

import android.content.Intent;
import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.activity.StartActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(activity)) {
            Intent signInIntent = activity.googleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, 100);
            return;
        }
        activity.showNoInternetDialog(1);
    }

    public SignInClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
