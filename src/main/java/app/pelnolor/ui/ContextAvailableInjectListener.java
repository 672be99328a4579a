/*
 * Injects a PelnoLorActivity through its generated component the first time its context becomes
 * available, with the activity's injected flag making sure this happens once.
 */
package app.pelnolor.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity;

public final class ContextAvailableInjectListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ContextAvailableInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context ctx) {
        // The flag is set before injecting, so a repeated callback on the same activity skips a
        // second inject.
        if (!activity.injected) {
            activity.injected = true;
            // Both casts fail unless the activity is an PelnoLorActivity whose component
            // implements PelnoLorInjector.
            PelnoLorInjector component = (PelnoLorInjector) activity.generatedComponent();
            component.inject((PelnoLorActivity) activity);
        }
    }
}
