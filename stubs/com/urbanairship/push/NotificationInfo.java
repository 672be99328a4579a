/*
 * Stand-in for Urban Airship's NotificationInfo (see com.urbanairship.UAirship).
 */
package com.urbanairship.push;

/**
 * Pairs a push message with the id its notification was posted under.
 */
public class NotificationInfo {

    private final PushMessage message;
    private final int notificationId;

    public NotificationInfo(PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
