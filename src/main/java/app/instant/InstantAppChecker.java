package app.instant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A helper class to determine whether the app is running as an "Instant App".
 * The result is cached per application context.
 */
public final class InstantAppChecker {

    public static Context cachedContext;
    @Nullable
    public static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        final Context appContext = context.getApplicationContext();
        // The cached answer is reused only when the same application context asked last; any other
        // context triggers a fresh PackageManager query.
        if (cachedContext != null && cachedInstantApp != null && cachedContext == appContext) {
            return cachedInstantApp;
        }

        // Clearing first means that if the query throws, the check above fails on the next call
        // and the query runs again.
        cachedInstantApp = null;
        final boolean isInstantApp = appContext.getPackageManager().isInstantApp();
        cachedInstantApp = isInstantApp;
        cachedContext = appContext;
        return isInstantApp;
    }
}
