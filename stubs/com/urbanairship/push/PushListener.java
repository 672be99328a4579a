/*
 * Stand-in for Urban Airship's PushListener (see com.urbanairship.UAirship).
 */
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
