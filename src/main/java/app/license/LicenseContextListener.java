/*
 * Injects the license activity once its context is available, using the owner's component as a
 * LicenseActivityInjector.
 */
package app.license;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.more.LicenseActivity;

public final class LicenseContextListener implements OnContextAvailableListener {
    public final LicenseActivityBase owner;

    public LicenseContextListener(LicenseActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set first so repeat callbacks skip injection. The owner must be a
            // LicenseActivity for the cast to succeed.
            owner.injected = true;
            LicenseActivityInjector injector = (LicenseActivityInjector) (owner.generatedComponent());
            LicenseActivity activity = (LicenseActivity) (owner);
            injector.inject(activity);
        }
    }
}
