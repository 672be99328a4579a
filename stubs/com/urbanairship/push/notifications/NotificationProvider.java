/*
 * Stand-in for Urban Airship's NotificationProvider (see com.urbanairship.UAirship): builds the
 * notification shown for a push.
 */
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;

public interface NotificationProvider {
    Notification onCreateNotification(Context context, PushMessage message);
}
