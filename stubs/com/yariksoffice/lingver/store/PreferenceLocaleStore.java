/*
 * Stand-in for Lingver's PreferenceLocaleStore (com.yariksoffice:lingver, not served here): keeps
 * the locale as a language tag and the follow-system flag in a private preferences file.
 */
package com.yariksoffice.lingver.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Keeps the locale as a language tag in a private preferences file, together with the
 * follow-system flag. With no saved tag the constructor's default locale is returned, and the flag
 * reads false until it is set.
 */
public final class PreferenceLocaleStore implements LocaleStore {

    private static final String PREFERENCES_NAME = "lingver_preference";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String FOLLOW_SYSTEM_LOCALE_KEY = "follow_system_locale_key";

    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    @Override
    public Locale getLocale() {
        String tag = prefs.getString(LANGUAGE_KEY, null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    @Override
    public void persistLocale(Locale locale) {
        prefs.edit().putString(LANGUAGE_KEY, locale.toLanguageTag()).apply();
    }

    @Override
    public void setFollowSystemLocale(boolean value) {
        prefs.edit().putBoolean(FOLLOW_SYSTEM_LOCALE_KEY, value).apply();
    }

    @Override
    public boolean isFollowingSystemLocale() {
        return prefs.getBoolean(FOLLOW_SYSTEM_LOCALE_KEY, false);
    }
}
