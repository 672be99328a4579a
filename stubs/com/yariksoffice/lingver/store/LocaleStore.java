/*
 * Stand-in for Lingver's LocaleStore (com.yariksoffice:lingver, not served here): where the
 * chosen locale and the "follow the system locale" flag are kept.
 */
package com.yariksoffice.lingver.store;

import java.util.Locale;

public interface LocaleStore {
    Locale getLocale();

    void persistLocale(Locale locale);

    void setFollowSystemLocale(boolean value);

    boolean isFollowingSystemLocale();
}
