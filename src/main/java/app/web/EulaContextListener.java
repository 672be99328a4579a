package app.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.web.RoadmapEulaActivity;

/**
 * Registered by RoadmapEulaActivityBase. Injects once when the context becomes available; the activity must
 * be a RoadmapEulaActivity.
 */
public final class EulaContextListener implements OnContextAvailableListener {
    public final RoadmapEulaActivityBase activity;

    public EulaContextListener(RoadmapEulaActivityBase eulaActivity2) {
        this.activity = eulaActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RoadmapEulaActivityBase activity = this.activity;
        // The flag lives on the activity, so repeated callbacks inject only once.
        if (!activity.injected) {
            activity.injected = true;
            EulaInjector injector = (EulaInjector) activity.generatedComponent();
            // The cast checks the concrete activity type.
            RoadmapEulaActivity eulaActivity = (RoadmapEulaActivity) activity;
            injector.injectEula(eulaActivity);
        }
    }
}
