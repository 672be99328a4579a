/*
 * Handles an incoming deep-link intent in onCreate and calls finish on every return path. An
 * intent with no data, empty data or no host is reported as a missing link. Unless the intent sets
 * justOpenActivity or the host is verifycode or samlauthentication, it first routes to the app's
 * start screen, and it stops there if no login token is stored. Otherwise the URI's scheme is
 * rewritten to roadmapp and the link is dispatched, and a failed or null result is reported.
 */
package com.ixsatix.travel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.analytics3.TripNavigationListener;
import app.deeplink.DeepLinkRegistry;
import app.di.AppDeepLinkParser;
import app.di.DeepLinkDelegate;
import app.di.DeepLinkHandlerActivityBase;
import app.navigation.events.NavEvent;
import app.shared.SharedHolder;
import app.shared.SharedPreferencesHelper;
import app.startup2.AppStartNavigator;

import com.airbnb.deeplinkdispatch.DeepLinkResult;

import logging.Logger;

public class DeepLinkHandler extends DeepLinkHandlerActivityBase {

    public static final int flags = 0;

    /**
     * Null or empty URIs are logged as "No uri found". The analytics event is sent only when
     * SharedHolder.instance is set.
     */
    public static void reportMissingLink(@Nullable Uri data) {
        final String dataString = data != null && data.compareTo(Uri.EMPTY) != 0 ? data.toString() : "No uri found";
        Logger.warn("Deeplink not found: " + dataString);
        final TripNavigationListener analytics = SharedHolder.instance;
        if (analytics != null) {
            analytics.onItemSelected(new NavEvent.DeeplinkNotFound(dataString));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent == null) {
            reportMissingLink(null);
            finish(); 
            return;
        }
        final Uri data = intent.getData();
        if (data == null || data.compareTo(Uri.EMPTY) == 0) {
            reportMissingLink(null);
            finish();
            return;
        }
        
        final Uri uri = intent.getData();
        final String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            reportMissingLink(data); 
            finish();
            return;
        }
        // Being logged in means a non-empty stored loginToken. The new-task and clear-task flags
        // start the start screen in a fresh task.
        if (!intent.getBooleanExtra("justOpenActivity", false) && !host.equals("verifycode") && !host.equals("samlauthentication")) {
            final boolean isLoggedIn = !new SharedPreferencesHelper(this, getApplication())
                    .preferences.getString("loginToken", "").isEmpty();
            final Intent newNavigationIntent = new Intent();
            newNavigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppStartNavigator.routeAfterAppStart(this, newNavigationIntent, isLoggedIn);
            
            if (!isLoggedIn) {
                reportMissingLink(null);
                finish();
                return;
            }
        }
        final Uri fixedUri = uri.buildUpon().scheme("roadmapp").build();
        intent.setData(fixedUri);
        DeepLinkResult deepLinkResult;
        // A NullPointerException during dispatch is logged and treated the same as a failed
        // dispatch.
        try { 
            deepLinkResult = new DeepLinkDelegate(
                    new AppDeepLinkParser(), 
                    new DeepLinkRegistry()
            )
            .dispatchFrom(this);
        } catch (NullPointerException e) {
            Logger.error(e);
            deepLinkResult = null;
        }
        if (deepLinkResult == null || !deepLinkResult.isSuccessful()) {
            // The original URI is reported here, not the rewritten one.
            reportMissingLink(data); 
        }
        finish();
    }
}
