/*
 * Stand-in for Urban Airship's PushMessage (see com.urbanairship.UAirship): a push payload as a
 * Bundle of strings.
 */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public String getAlert() {
        return pushBundle.getString("com.urbanairship.push.ALERT");
    }

    public String getTitle() {
        return pushBundle.getString("com.urbanairship.title");
    }

    public String getSendId() {
        return pushBundle.getString("com.urbanairship.push.PUSH_ID");
    }

    public String getExtra(String key) {
        return pushBundle.getString(key);
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
