/*
 * Wraps PackageManager lookups behind a single stored Context, and tells whether the app on the
 * other end of a binder call is an instant app. If the caller's uid is this process's own uid, it
 * uses InstantAppChecker's cached check. Otherwise it resolves the calling uid to a package name
 * and asks PackageManager about that package.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;


/**
 * PackageManager wrapper methods.
 */
public final class PackageHelper {

    @NonNull
    public final Context mContext;

    public PackageHelper(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Retrieve overall information about an application package that is
     * installed on the system.
     * 
     * @see PackageManager#getPackageInfo(String, int)
     */
    @NonNull
    public PackageInfo getPackageInfo2(int flags, @NonNull String packageName)
            throws PackageManager.NameNotFoundException {
        return mContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    @NonNull
    public ApplicationInfo getApplicationInfo2(int flags, @NonNull String packageName)
            throws PackageManager.NameNotFoundException {
        return mContext.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Returns false when the calling uid maps to no package name.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(mContext);
        }

        final String packageName = mContext
                .getPackageManager().getNameForUid(Binder.getCallingUid());
        if (packageName != null) {
            return mContext.getPackageManager().isInstantApp(packageName);
        }
        return false;
    }

}
