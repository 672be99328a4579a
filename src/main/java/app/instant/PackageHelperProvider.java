package app.instant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Singleton container of PackageHelper
 */
public final class PackageHelperProvider {

    public static final PackageHelperProvider instance
            = new PackageHelperProvider();
    
    @Nullable public PackageHelper mHelper = null;

    /**
     * Returns instance of PackageHelper for the application which is the same for all calls
     * to this method.
     */
    @NonNull
    public static PackageHelper getPackageHelper(@NonNull final Context context) {
        // Locking on the singleton means the helper is created once across threads. Later calls
        // return that same helper whatever context they pass.
        synchronized (PackageHelperProvider.instance) {
            if (instance.mHelper == null) {
                // Falls back to the given context when it has no application context.
                final Context appContext = context.getApplicationContext() == null
                        ? context
                        : context.getApplicationContext();
                instance.mHelper = new PackageHelper(appContext);
            }
            return instance.mHelper;
        }
    }
}
