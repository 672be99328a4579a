/*
 * Builds the HTTP request headers for the roadmap API from app settings, stored preferences,
 * resources and device build info. getHeaders reads the merchant id and login token from shared
 * preferences. It adds fixed content headers, a locale tag from getAcceptLanguage and a user agent
 * from getUserAgent, then adds the authorization and merchant headers only when their values are
 * non-empty. No state is kept, so every call rereads the preferences.
 */
package com.ixsatix.travel.data.newapi.api;

import settings.LanguageSettings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import app.shared.SharedPreferencesHelper;

import com.emburse.allianz.travel.R;

import okhttp3.Headers;

import logging.Logger;

@Deprecated
public class HeaderUtil {
    private static String getAcceptLanguage(Context context) {
        // Starts with only the separator: the language goes in front with insert(0, ...) and the
        // region or script goes after it, so "fr" gives "fr-FR" and "zh" gives "zh-Hans".
        StringBuilder stringBuilder = new StringBuilder("-");
        String locale = LanguageSettings.getLanguage(context);
        if (locale.equals("nl")) {
            stringBuilder.insert(0, "nl").append("NL");
        } else if (locale.equals("fr")) {
            stringBuilder.insert(0, "fr").append("FR");
        } else if (locale.equals("es")) {
            stringBuilder.insert(0, "es").append("ES");
        } else if (locale.equals("pt")) {
            stringBuilder.insert(0, "pt").append("PT");
        } else if (locale.equals("it")) {
            stringBuilder.insert(0, "it").append("IT");
        } else if (locale.equals("zh")) {
            stringBuilder.insert(0, "zh").append("Hans");
        } else if (locale.equals("ja")) {
            stringBuilder.insert(0, "ja").append("JP");
        } else {
            stringBuilder.insert(0, "en").append("GB");
        }
        return stringBuilder.toString();
    }

    public static Headers getHeaders(Context context, Application application) {
        SharedPreferences preferences = new SharedPreferencesHelper(context, application).preferences;
        String merchantId = preferences.getString("merchantId", "");
        // An empty or null stored merchant id falls back to the id in string resources; the header
        // is left out later only if both are blank.
        if (merchantId == null || merchantId.isEmpty()) {
            merchantId = context.getString(R.string.merchantId);
            if (merchantId == null) {
                merchantId = "";
            }
        }
        String token = preferences.getString("loginToken", "");

        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("Accept-Language", getAcceptLanguage(context));
        headersBuilder.add("Accept-Encoding", "gzip");
        headersBuilder.add("Accept", "application/json");
        headersBuilder.add("Content-Type", "application/json");
        headersBuilder.add("User-Agent", getUserAgent(context));
        // The default "" means no stored token, and then no Authorization header is sent.
        if (!token.isEmpty()) {
            headersBuilder.add("Authorization", "Alfred Token=" + token);
        }

        if (!merchantId.isEmpty()) {
            headersBuilder.add("X-RM-MerchantId", merchantId);
        }
        return headersBuilder.build();
    }

    private static String getUserAgent(Context context) {
        final StringBuilder builder = new StringBuilder(86);
        // Gives a value shaped like "Label/1.2 (Linux; Android 13; Maker Model Build/ID)". If the
        // package lookup fails, the exception is logged, the "/version" part is dropped and the
        // rest is still built.
        builder.append(context.getString(context.getApplicationInfo().labelRes));

        try {
            final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            builder.append("/").append(versionName);
        } catch (PackageManager.NameNotFoundException exception) {
            Logger.logException(exception);
        }

        builder.append(" (").append("Linux; ").append("Android ").append(Build.VERSION.RELEASE).append("; ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL);
        builder.append(" Build/").append(Build.ID).append(")");

        return builder.toString();
    }
}
