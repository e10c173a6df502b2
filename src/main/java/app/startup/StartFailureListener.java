/*
 * Forwards a failed Google Play services task to StartActivity.handleTaskFailure without passing
 * on the exception, so the activity decides how to react.
 */
package app.startup;

import com.google.android.gms.tasks.OnFailureListener;

import com.alrovia.videoview.activity.StartActivity;

public final class StartFailureListener implements OnFailureListener {
    public final StartActivity activity;

    public StartFailureListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.activity.handleTaskFailure();
    }
}
