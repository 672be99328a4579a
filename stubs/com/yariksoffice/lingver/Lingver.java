/*
 * Stand-in for the Lingver library (com.yariksoffice:lingver), which no registry here serves.
 * Only the members the app calls: init, getInstance and setLocale. It keeps the chosen locale as
 * the default locale and applies it to the given context's resources.
 */
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class Lingver {

    private static Lingver instance;

    private Locale locale;

    private Lingver(Locale locale) {
        this.locale = locale;
    }

    public static Lingver init(Application application, Locale defaultLocale) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        instance = new Lingver(defaultLocale);
        instance.setLocale(application, defaultLocale);
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Context context, Locale locale) {
        this.locale = locale;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
