package app.startup;

import com.onesignal.OneSignal;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.StartActivity;

/**
 * Passed to OneSignal as the handler for push ids. The player id is kept in AppConstants.playerId
 * and the "Player-id" preference, which the profile calls send.
 */
public final class PushIdsListener implements OneSignal.IdsAvailableHandler {
    public final StartActivity activity;

    public PushIdsListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void idsAvailable(String userId, String registrationId) {
        AppConstants.playerId = userId;
        PrefsHelper.putString(activity, "Player-id", userId);
    }
}
