/*
 * Stand-in for Urban Airship's NotificationActionButtonInfo (see com.urbanairship.UAirship).
 */
package com.urbanairship.push;

public class NotificationActionButtonInfo {

    private final String buttonId;

    public NotificationActionButtonInfo(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonId() {
        return buttonId;
    }
}
