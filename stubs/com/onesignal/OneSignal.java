/*
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 3.x), the public calls the app
 * makes: startInit(...)...init() and idsAvailable(...). There is no push service here: init gives
 * the device a player id (a UUID kept in the app's "OneSignal" preferences, so it stays the same
 * across starts, as the real one does) and idsAvailable hands it over on the main thread, with no
 * push registration id (null). Handlers given before init wait for it.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        Context context;
        NotificationOpenedHandler openedHandler;
        OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            // Kept but never used here; in the SDK it sets how a notification shows while the app
            // is open.
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            OneSignal.init(this);
        }
    }

    /** The builder of the last init, or null before it. */
    static Builder initBuilder;
    static String playerId;
    static IdsAvailableHandler pendingIdsHandler;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    static synchronized void init(Builder builder) {
        initBuilder = builder;
        Context context = builder.context.getApplicationContext();
        builder.context = null;
        SharedPreferences prefs = context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
        playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", playerId).apply();
        }
        if (pendingIdsHandler != null) {
            idsAvailable(pendingIdsHandler);
            pendingIdsHandler = null;
        }
    }

    public static synchronized void idsAvailable(IdsAvailableHandler handler) {
        if (playerId == null) {
            pendingIdsHandler = handler;
            return;
        }
        String userId = playerId;
        new Handler(Looper.getMainLooper()).post(() -> handler.idsAvailable(userId, null));
    }
}
