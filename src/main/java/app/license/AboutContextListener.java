/*
 * Injects the about activity a single time once its context is available, using the owner's
 * component as an AboutActivityInjector.
 */
package app.license;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.more.AboutActivity;

public final class AboutContextListener implements OnContextAvailableListener {
    public final AboutActivityBase owner;

    public AboutContextListener(AboutActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is marked first so later callbacks do nothing. The cast requires the owner
            // to be an AboutActivity.
            owner.injected = true;
            AboutActivityInjector injector = (AboutActivityInjector) (owner.generatedComponent());
            AboutActivity activity = (AboutActivity) (owner);
            injector.inject(activity);
        }
    }
}
