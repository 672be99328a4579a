/*
 * Stand-in for Lingver's UpdateLocaleDelegate (com.yariksoffice:lingver, not served here): makes
 * a locale the default and applies it to a context's resources.
 */
package com.yariksoffice.lingver;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class UpdateLocaleDelegate {

    public void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
