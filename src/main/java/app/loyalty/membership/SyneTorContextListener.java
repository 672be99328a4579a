package app.loyalty.membership;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity;

/**
 * Injects a SyneTorActivityBase once, the first time its context becomes available.
 */
public final class SyneTorContextListener implements OnContextAvailableListener {
    public final SyneTorActivityBase activity;

    public SyneTorContextListener(SyneTorActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so later context callbacks skip injection.
            activity.injected = true;
            SyneTorActivityInjector injector = (SyneTorActivityInjector) (activity.generatedComponent());
            // The cast checks that this base is a SyneTorActivity before injecting
            SyneTorActivity syneTorActivity = (SyneTorActivity) activity;
            // The injector takes no argument, so only the cast above ties it to this activity.
            injector.inject(syneTorActivity);
        }
    }
}
