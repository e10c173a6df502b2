package app.startup;

import com.onesignal.OneSignal;

import com.alrovia.videoview.activity.StartActivity;

/**
 * Passed to OneSignal as the handler for push ids; it only keeps the activity.
 */
public final class PushIdsListener implements OneSignal.IdsAvailableHandler {
    public final StartActivity activity;

    public PushIdsListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
