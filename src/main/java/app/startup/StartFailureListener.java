package app.startup;

import c.h.a.b.m.d;

import com.alrovia.videoview.activity.StartActivity;

/**
 * Forwards any failure to the activity. The exception itself is not looked at.
 */
public final class StartFailureListener implements d {
    public final StartActivity activity;

    public StartFailureListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override // c.h.a.b.m.d
    public final void d(Exception exc) {
        this.activity.handleTaskFailure();
    }
}
