/*
 * Stand-in for Urban Airship's DeepLinkListener (see com.urbanairship.UAirship).
 */
package com.urbanairship.actions;

public interface DeepLinkListener {
    /** Returns true when the app handled the deep link. */
    boolean onDeepLink(String deepLink);
}
