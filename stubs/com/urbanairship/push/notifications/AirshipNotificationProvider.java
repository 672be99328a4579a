/*
 * Stand-in for Urban Airship's AirshipNotificationProvider (see com.urbanairship.UAirship): a
 * plain notification with the push title and alert.
 */
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

/**
 * Builds an auto-cancelling notification from the push title and alert. A null channel falls back
 * to the default channel and a zero icon to the app icon, while the accent colour and the
 * constructor's context are not used.
 */
public class AirshipNotificationProvider implements NotificationProvider {

    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

    protected final AirshipConfigOptions configOptions;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    @Override
    public Notification onCreateNotification(Context context, PushMessage message) {
        String channel = configOptions.notificationChannel != null
                ? configOptions.notificationChannel : DEFAULT_NOTIFICATION_CHANNEL;
        int icon = configOptions.notificationIcon != 0
                ? configOptions.notificationIcon : context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, channel)
                .setSmallIcon(icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setAutoCancel(true)
                .build();
    }
}
