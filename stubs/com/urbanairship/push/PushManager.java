/*
 * Stand-in for Urban Airship's PushManager (see com.urbanairship.UAirship): keeps the
 * notifications-enabled flag, the notification provider and the listeners the app sets.
 */
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {

    private boolean userNotificationsEnabled;
    private NotificationProvider notificationProvider;
    private NotificationListener notificationListener;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();

    public void setNotificationProvider(NotificationProvider provider) {
        this.notificationProvider = provider;
    }

    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public List<PushListener> getPushListeners() {
        return pushListeners;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    /** No push cloud behind the stand-in, so there is no token. */
    public String getPushToken() {
        return null;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }
}
