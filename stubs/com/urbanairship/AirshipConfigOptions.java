/*
 * Stand-in for Urban Airship's AirshipConfigOptions (see com.urbanairship.UAirship): the
 * notification defaults the app's notification provider reads.
 */
package com.urbanairship;

public class AirshipConfigOptions {
    /** Small icon resource for notifications; 0 means the application icon. */
    public int notificationIcon;
    /** Accent colour for notifications; 0 means the system default. */
    public int notificationAccentColor;
    /** Notification channel id; null means the default channel. */
    public String notificationChannel;
}
