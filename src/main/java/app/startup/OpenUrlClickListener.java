/*
 * Serves as the click handler of the update dialog's OK button, sending the user to the link
 * through the system's view intent resolution.
 */
package app.startup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppConstants;

import com.alrovia.videoview.activity.StartActivity;

/**
 * Opens AppConstants.featureAppLink, read at click time, with ACTION_VIEW.
 */
public final class OpenUrlClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no app handles the URI; nothing here
        // catches it.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.featureAppLink)));
    }

    public OpenUrlClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
