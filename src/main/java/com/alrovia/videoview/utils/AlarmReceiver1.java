/*
 * Posts one reminder notification each time the broadcast arrives. It makes sure the channel
 * exists, wraps an intent for the start screen in a PendingIntent, and posts under a fixed id.
 */
package com.alrovia.videoview.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.StartActivity;

/**
 * Receives the daily 20:30 alarm that StartActivity sets and posts a reminder notification; a tap
 * on it opens the app at its start screen.
 */
public class AlarmReceiver1 extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_reminder";
    /**
     * With one fixed id, a new reminder replaces one that is still showing instead of stacking
     * beside it.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service nothing can be posted, so the broadcast is dropped quietly.
        if (manager == null) {
            return;
        }
        // Notification channels exist only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel again on every alarm is allowed, and a channel that already has
            // this id keeps the settings the user gave it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent openApp = new Intent(context, StartActivity.class);
        // CLEAR_TASK together with NEW_TASK drops any screens already open, so a tap starts at the
        // start screen. NEW_TASK is also required to start an activity from a receiver's context.
        openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms and
        // replaces its contents each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_round)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("New videos are waiting: watch them and earn coins today.")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
