/*
 * Injects the splash activity into its activity component the first time a context is available.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.SplashActivity;

public final class SplashActivityContextListener implements OnContextAvailableListener {
    public final SplashActivityBase owner;

    public SplashActivityContextListener(SplashActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Marked before injecting so repeated callbacks skip; the owner must be a
            // SplashActivity or the cast fails.
            owner.injected = true;
            ((SplashActivityInjector) owner.generatedComponent()).inject((SplashActivity) owner);
        }
    }
}
