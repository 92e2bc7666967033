/*
 * Posts an alert notification in four steps. It gets the notification manager, makes sure the
 * alert channel exists, and builds a pending intent that opens the requested screen. It then
 * builds and posts the notification, with sound and vibration taken from the user's settings.
 */
package com.application.aware.safetylink.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.application.aware.safetylink.core.common.Utilities;
import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

/**
 * Posts the app's dismissable alert notifications (timer warnings, band and server faults).
 */
public class NotificationHelper {
    /**
     * Every notification from this class is posted on this channel.
     */
    private static final String CHANNEL_ID = "safetyaware_alerts";

    /**
     * Posts (or replaces) notification {@code notificationId}; tapping it opens
     * {@code activityToOpen}. A null title shows the app name; a null sound uses the event sound
     * chosen in {@code sp}. With {@code update} the notification is re-posted without alerting
     * again.
     */
    public static void clearableNotification(SharedPreferences sp, String title, String message, String shortMessage,
                                             Uri sound, int notificationId, Context context,
                                             Class<?> activityToOpen, boolean update) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a manager, nothing is posted and no channel is created.
        if (manager == null) {
            return;
        }
        // Creating a channel that already exists with this id does not duplicate it, so doing this
        // on every post is allowed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));

        Intent intent = new Intent(context, activityToOpen);
        // NEW_TASK is needed because the context may not be an activity. SINGLE_TOP reuses the
        // screen when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The notification id doubles as the request code, so each id gets its own pending intent,
        // and UPDATE_CURRENT refreshes that pending intent on repost.
        PendingIntent openIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setAutoCancel(true)
                .setOnlyAlertOnce(update)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentTitle(title != null ? title : context.getString(R.string.app_name))
                .setContentText(shortMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(R.drawable.monochrome_app_icon)
                .setContentIntent(openIntent)
                .setSound(sound != null ? sound : Utilities.getEventSound(context.getPackageName(),
                        sp.getString(UserOptions.EVENTS_SOUND_REPEAT, context.getString(UserOptions.SOUND_REPEAT_DEFAULT.valueToDisplay))));
        // Vibration follows the user setting, and the stored default applies when the setting was
        // never saved.
        if (sp.getBoolean(UserOptions.EVENTS_VIBRATE, UserOptions.EVENTS_VIBRATE_DEFAULT)) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        } else {
            builder.setVibrate(new long[]{0});
        }
        // Posting again with the same id replaces the shown notification instead of adding a
        // second one.
        manager.notify(notificationId, builder.build());
    }
}
